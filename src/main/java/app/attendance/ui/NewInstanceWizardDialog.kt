/*
 * Hosts a full-screen dialog for creating several recurring instances, whose settings live in a
 * PeriodController that calls back into this dialog through PeriodCallback. Listener and action
 * objects are built with this dialog, which exposes model and binding publicly; the action classes
 * change a model field and then call the matching callback, which rewrites one label from the
 * model. onCreate copies the event key from the activity-scoped SharedEventViewModel into the
 * model, and onViewCreated wires the listeners, builds weekday labels, then calls every callback
 * once. The view model's periodType records whether the period ends after a count of instances (1)
 * or at a date (0).
 */
package app.attendance.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.intent.DATE_TIME_FORMAT
import app.intent.formatTimeOfDay
import app.intent.formatWeekdayAndDate
import app.core.common.utils.observeOnce
import app.core.common.utils.setupDayToggle
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.RecurrenceEditBaseBinding as DialogNewInstanceWizardBinding
import com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Dialog to bulk-add multiple recurring instances.
 */
class NewInstanceWizardDialog : HiltInjectedDialogBase(R.layout.dialog_new_instance_wizard),
    PeriodController.PeriodCallback {

    /**
     * Activity-scoped, so it is the same instance other fragments of this activity use to share
     * the event being edited.
     */
    private val sharedViewModel: SharedEventViewModel by activityViewModels()

    /** Which period mode is selected (end date or number of days/weeks?) */
    val viewModel: NewInstanceWizardDialogViewModel by viewModels()

    /**
     * The factory calls requireView(), so binding is only usable while the fragment's view exists.
     */
    val binding: DialogNewInstanceWizardBinding by viewBinding { DialogNewInstanceWizardBinding.bind(requireView()) }

    /** Contains the logic */
    @JvmField val model = PeriodController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // periodType starts at 1, matching spinner position 0 (number of instances).
        model.eventKey = sharedViewModel.getKey()
        viewModel.periodType = 1
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog and its window exist, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.untilDateText.setOnClickListener(EndDatePickerClickListener(this))
        binding.instanceDuration.setOnClickListener(DurationClickListener(this))
        binding.startTimeText.setOnClickListener(StartTimePickerClickListener(this))
        binding.startDateText.setOnClickListener(StartDatePickerClickListener(this))
        binding.instanceText.setOnClickListener(NumberOfInstancesClickListener(this))
        binding.okButton.setOnClickListener(SubmitClickListener(this))
        binding.daysOrWeeksText.setOnClickListener(RepeatClickListener(this))
        binding.cancelButton .setOnClickListener(DismissClickListener(this))

        observeOnce(sharedViewModel.eventStartAndEnd, viewLifecycleOwner, EventDatesObserver(this))
        binding.repeatingCheckBox.setOnCheckedChangeListener(ActiveCheckedListener(this))

        // End spinner selection changed?
        binding.untilSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // Position 0 shows the instance-count field and sets periodType 1; any other
                // position shows the until-date field and sets periodType 0, so only one end
                // condition is visible at a time.
                when (pos) {
                    0 -> {   // Number of instances
                        binding.untilDateText .visibility = View.GONE
                        binding.instanceText.visibility = View.VISIBLE
                        viewModel.periodType = 1
                    }
                    else -> {   // Until date
                        binding.untilDateText .visibility = View.VISIBLE
                        binding.instanceText.visibility = View.GONE
                        viewModel.periodType = 0
                    }
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>) { }
        }

        // Day/week radio group changed
        binding.dayWeekRadioGroup.setOnCheckedChangeListener(RepeatModeRadioListener(this))

        // Weekday toggles
        val weekDays: Array<String?> = arrayOfNulls(7)
        val fmt = DATE_TIME_FORMAT
        var date = LocalDate()
        // Joda numbers weekdays from 1 (Monday) to 7 (Sunday), so weekDays[0] is Monday's short
        // name, such as Mon, in the order of the toggles below.
        for (i in 1..7) {
            val w = date.withDayOfWeek(i)
            weekDays[i-1] = DateTimeFormat.forPattern("E").print(w)
        }

        // Each toggle gets its weekday label and its own listener; the !! holds because the loop
        // filled all seven slots.
        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleMonday),
            weekDays[0]!!, FlagJToggleListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleTuesday),
            weekDays[1]!!, FlagKToggleListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleWednesday),
            weekDays[2]!!, EventLockListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleThursday),
            weekDays[3]!!, EventFlagListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleFriday),
            weekDays[4]!!, ToggleStateListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleSaturday),
            weekDays[5]!!, OptionCheckedListener(this))

        setupDayToggle(view.findViewById<ToggleButton>(R.id.toggleSunday),
            weekDays[6]!!, EventRepeatListener(this))

        // Initial control states
        val res = resources

        // Initial instance count text
        binding.instanceText.text = res.getQuantityString(R.plurals.plural_instance, model.periodLength)

        // Until date spinner.
        val spinner = binding.untilSpinner
        // The first entry of this array must be the instance-count option to match the position 0
        // branch in the spinner listener.
        val options = res.getStringArray(R.array.spinner_instance_reoccurance_dialog)
        spinner.adapter = PeriodSpinnerAdapter(options)

        // Updates
        model.callback.onDurationUpdated()
        // Calling every callback shows the model's starting values; onMaxPeriodsUpdated also
        // replaces the instance text set above from periodLength with one based on maxPeriods.
        model.callback.onStartDateUpdated()
        model.callback.onPeriodLengthUpdated()
        model.callback.onMaxPeriodsUpdated()
        model.callback.onEndDateUpdated()
        model.callback.onEnableUpdated()
    }

    override fun onEnableUpdated() {
        // INVISIBLE rather than GONE keeps the box's space, so the layout does not shift when
        // isLoaded changes.
        if (model.isLoaded) {
            binding.recurringInstancesBox.visibility = View.VISIBLE
        } else {
            binding.recurringInstancesBox.visibility = View.INVISIBLE
        }
    }
    override fun onMaxPeriodsUpdated() {
        // maxPeriods is passed twice: once to pick the plural form and once as the format
        // argument, so 3 selects the plural form for 3 and fills in 3.
        binding.instanceText.text = binding.instanceText.context.resources.getQuantityString(R.plurals.plural_instance, model.maxPeriods, model.maxPeriods)
    }
    override fun onDurationUpdated() {
        // The duration label shows periodCalendar2 through the model's own formatter.
        binding.instanceDuration.text = model.dateFormatter.print(model.periodCalendar2)
    }
    override fun onEndDateUpdated() {
        binding.untilDateText.text = formatWeekdayAndDate(model.getCurrentDate())
    }
    override fun onStartDateUpdated() {
        // Both labels come from periodCalendar: its date via formatWeekdayAndDate and its time of
        // day via formatTimeOfDay.
        binding.startDateText.text = formatWeekdayAndDate(model.periodCalendar.toLocalDate())
        binding.startTimeText.text = formatTimeOfDay(model.periodCalendar)
    }

    override fun onPeriodLengthUpdated() {
        // mode 0 picks day plurals and any other mode week plurals, so periodLength 2 in mode 1
        // gives the week plural for 2.
        val id = if (model.mode == 0) R.plurals.plural_day else R.plurals.plural_week
        binding.daysOrWeeksText.text = binding.daysOrWeeksText.context.resources.getQuantityString(id, model.periodLength, model.periodLength)
    }
}
