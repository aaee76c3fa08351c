/*
 * Binds a participant edit form. Text fields and an active switch are filled from a Participant,
 * and all of them are enabled or disabled by a selected flag. setParticipant and setSelected store
 * their value, set a dirty bit and schedule a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the view groups whose bits are set. The constructor maps 29
 * slots from the root and then requests a full first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.database.model.Participant;

public class ParticipantEditBinding extends ParticipantEditBindingBase {

    /**
     * Only views without bound expressions are listed here, at slots 9 to 28. The eight bound
     * views at slots 1 to 8, and the root at 0, are found by mapBindings through their binding
     * tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.contextToolbar, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.colorBoxLight, 12);
        sViewsWithIds.put(R.id.tableRow5, 13);
        sViewsWithIds.put(R.id.textViewInStatus, 14);
        sViewsWithIds.put(R.id.textViewOutStatus, 15);
        sViewsWithIds.put(R.id.is_late_icon, 16);
        sViewsWithIds.put(R.id.textViewLateStatus, 17);
        sViewsWithIds.put(R.id.imageViewParticipantPicture, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.nameTIL, 20);
        sViewsWithIds.put(R.id.TelephoneTIL, 21);
        sViewsWithIds.put(R.id.mailTIL, 22);
        sViewsWithIds.put(R.id.addressTIL, 23);
        sViewsWithIds.put(R.id.companyTIL, 24);
        sViewsWithIds.put(R.id.jobTIL, 25);
        sViewsWithIds.put(R.id.noteTIL, 26);
        sViewsWithIds.put(R.id.imageView3, 27);
        sViewsWithIds.put(R.id.infoView, 28);
    }

    public ParticipantEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 29 covers slots 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ParticipantEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, so slot numbers jump around. For example, slot 0
        // (the root ConstraintLayout) is the nineteenth view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
            , (android.widget.ScrollView) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags on the eight bound views and the root, which mapBindings used to
        // find them.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.noteInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout.setTag(null);
        this.activeSwitch.setTag(null);
        this.descriptionInput.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings. The next pass therefore applies
                // the participant and the selected state even if neither setter was called.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, for example from setSelected until the scheduled
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        // The field is written before the bit is set, and executeBindings reads it only after
        // taking the lock, so a pass that sees 0x2 reads the new value. The |= keeps bits already
        // pending, such as 0x1 from an earlier setParticipant.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        synchronized(this) {
        }
        // Schedules a pass instead of binding immediately, so several setter calls in a row are
        // applied together.
        super.requestRebind();
    }
    @Override
    public void setParticipant(Participant Participant) {
        // Null is accepted. The next pass then gives every text field null text and unchecks the
        // switch.
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        synchronized(this) {
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // sets its bit again for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean participantActive = false;
        java.lang.String participantCompany = null;
        java.lang.String participantJobtitle = null;
        // The participant and flag are read once, so the whole pass works from the same values.
        Participant participant = mParticipant;
        java.lang.String participantTelephone = null;
        java.lang.String participantName = null;
        java.lang.String participantAddress = null;
        java.lang.String participantNote = null;
        java.lang.String participantMail = null;
        boolean selected = mSelected;

        // 0x5 means participant (0x1) or full rebind (0x4). For example, after only setSelected
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the text fields keep whatever they hold.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null participant, the locals keep their defaults: null strings and false.
                if (participant != null) {
                    // read participant.telephone
                    participantTelephone = participant.getTelephone();
                    // read participant.company
                    participantCompany = participant.getCompany();
                    // read participant.name
                    participantName = participant.getName();
                    // read participant.active
                    participantActive = participant.getActive();
                    // read participant.jobtitle
                    participantJobtitle = participant.getJobtitle();
                    // read participant.address
                    participantAddress = participant.getAddress();
                    // read participant.note
                    participantNote = participant.getNote();
                    // read participant.mail
                    participantMail = participant.getMail();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, participantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, participantCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, participantJobtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, participantMail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, participantNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, participantTelephone);
            // setChecked is called only when the state differs, so an unchanged value leaves the
            // switch untouched.
            if (this.activeSwitch.isChecked() != participantActive) {
                this.activeSwitch.setChecked(participantActive);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, participantName);
        }
        // 0x6 means selected (0x2) or full rebind (0x4). For example, flags of 0x1 from
        // setParticipant alone give 0x1 & 0x6 = 0, so enabled states stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            // A single flag enables or disables all eight bound views together.
            this.nameInput.setEnabled(selected);
            this.emailInput.setEnabled(selected);
            this.phoneInput.setEnabled(selected);
            this.addressInput.setEnabled(selected);
            this.noteInput.setEnabled(selected);
            this.codeInput.setEnabled(selected);
            this.activeSwitch.setEnabled(selected);
            this.descriptionInput.setEnabled(selected);
        }
    }
    // dirty flags: 0x1 participant, 0x2 selected, 0x4 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
