/*
 * Picks the ViewDataBinding class for an inflated layout from two keys: its resource layout id and
 * the tag string stored on its root view. A static SparseIntArray first turns each known R.layout
 * id into a small index from 1 to 32. The single-view getDataBinder then switches on that index
 * and compares the tag, whose prefix names the resource folder variant such as layout,
 * layout-land, layout-large or layout-w600dp, to choose one binding per variant.
 * collectDependencies names the base adapters mapper from the library as this mapper's one
 * dependency. The array overload validates its input but returns null in every case.
 */
package com.dorvarex.atcloud;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.AttendanceDialogAltBinding;
import app.databinding.AttendanceDialogBindingImpl;
import app.databinding.ContactsBinding;
import app.databinding.ContextToolbarBindingImpl;
import app.databinding.EventCardBinding;
import app.databinding.EventCardBinding2;
import app.databinding.EventCardBinding3;
import app.databinding.EventEditAltBinding;
import app.databinding.EventEditBinding;
import app.databinding.EventOptionsBinding;
import app.databinding.ExportItemBindingImpl;
import app.databinding.FragmentDefaultOverviewBindingImpl;
import app.databinding.GetStartedBinding;
import app.databinding.InstanceCardIconFirstBinding;
import app.databinding.InstanceCardMetricsFirstBinding;
import app.databinding.InviteFormGuidelineBinding;
import app.databinding.InviteFormPlainBinding;
import app.databinding.MailCheckBinding;
import app.databinding.MainTabsBinding;
import app.databinding.ManagerItemBindingImpl;
import app.databinding.MetricsExampleBinding;
import app.databinding.OverviewLinearAltBinding;
import app.databinding.OverviewLinearBinding;
import app.databinding.OverviewWithGridBinding;
import app.databinding.OverviewWithGuidelineBinding;
import app.databinding.ParticipantEditBinding;
import app.databinding.ParticipantItemBinding;
import app.databinding.ParticipantItemBindingImpl;
import app.databinding.ParticipantItemBindingV2Impl;
import app.databinding.ParticipantRowBinding;
import app.databinding.ParticipantRowLateFirstBinding;
import app.databinding.ParticipantRowPickupFirstBinding;
import app.databinding.ParticipantStatusCardBinding;
import app.databinding.ParticipantsSummaryAltBinding;
import app.databinding.ParticipantsSummaryAltBinding2;
import app.databinding.PeriodReportBindingImpl;
import app.databinding.PeriodReportRelativeBinding;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.RecurrenceEditBinding;
import app.databinding.RegisterScreenBinding;
import app.databinding.SpreadSheetItemBindingImpl;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionItemBindingV2Impl;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the data binding runtime's DataBinderMapper. Its methods are called with a layout id
 * and the inflated view or views, and must return a binding or null. Adding a layout takes three
 * edits here: a new index constant, a put in the static block, and a matching case in the
 * single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never put.
   * The value 0 therefore has to stay free to mean that a layout id is not in this table. Giving
   * any layout index 0 would make getDataBinder treat it as unknown and return null.
   */
  private static final int LAYOUT_ACTIVITYSENDMESSAGE = 1;

  private static final int LAYOUT_ADMINCONSOLE = 2;

  private static final int LAYOUT_DIALOGNEWINSTANCEWIZARD = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTATTENDANCEREGISTRATION = 5;

  private static final int LAYOUT_FRAGMENTCONTACTSPICKER = 6;

  private static final int LAYOUT_FRAGMENTDEFAULTOVERVIEW = 7;

  private static final int LAYOUT_FRAGMENTDEFAULTSHOWPROGRESS = 8;

  private static final int LAYOUT_FRAGMENTEDITPARTICIPANT = 9;

  private static final int LAYOUT_FRAGMENTEVENTMANAGEMENTEDITCREATE = 10;

  private static final int LAYOUT_FRAGMENTEVENTSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTEVENTTABSMAIN = 12;

  private static final int LAYOUT_FRAGMENTGENERICPERIODSELECTION = 13;

  private static final int LAYOUT_FRAGMENTINITIALCONFIGURATION = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTMAIN = 16;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 17;

  private static final int LAYOUT_ITEMATTENDANCEDEFAULT = 18;

  private static final int LAYOUT_ITEMATTENDANCEDETAILLED = 19;

  private static final int LAYOUT_ITEMATTENDANCESIMPLE = 20;

  private static final int LAYOUT_ITEMEVENTCARD = 21;

  private static final int LAYOUT_ITEMEVENTMANAGER = 22;

  private static final int LAYOUT_ITEMEXPORTCARD = 23;

  private static final int LAYOUT_ITEMINSTANCECARD = 24;

  private static final int LAYOUT_ITEMMETRICSCARD = 25;

  private static final int LAYOUT_ITEMMETRICSCARDINSTANCE = 26;

  private static final int LAYOUT_ITEMMETRICSCARDPARTICIPANT = 27;

  private static final int LAYOUT_ITEMPARTICIPANTCARD = 28;

  private static final int LAYOUT_ITEMSPREADSHEETWORKSHEET = 29;

  private static final int LAYOUT_ITEMSUBSCRIPTONCARD = 30;

  private static final int LAYOUT_PARTIALPERIODSELECTOR = 31;

  /**
   * The highest index is 32, which matches the number of layouts put below and the initial
   * capacity passed to the SparseIntArray.
   */
  private static final int LAYOUT_PARTIALREGISTERSCREENTOPBAR = 32;

  // Maps resource layout ids to the internal indices used by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put links one R.layout id to its index constant. A layout with a switch case but no put
    // here is never reached, because the lookup returns 0 and getDataBinder falls through to
    // return null. Two puts with the same layout id would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_message, LAYOUT_ACTIVITYSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_console, LAYOUT_ADMINCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_instance_wizard, LAYOUT_DIALOGNEWINSTANCEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_registration, LAYOUT_FRAGMENTATTENDANCEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts_picker, LAYOUT_FRAGMENTCONTACTSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_overview, LAYOUT_FRAGMENTDEFAULTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_show_progress, LAYOUT_FRAGMENTDEFAULTSHOWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_participant, LAYOUT_FRAGMENTEDITPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_management_edit_create, LAYOUT_FRAGMENTEVENTMANAGEMENTEDITCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_settings, LAYOUT_FRAGMENTEVENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_tabs_main, LAYOUT_FRAGMENTEVENTTABSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_period_selection, LAYOUT_FRAGMENTGENERICPERIODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_configuration, LAYOUT_FRAGMENTINITIALCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_default, LAYOUT_ITEMATTENDANCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_detailled, LAYOUT_ITEMATTENDANCEDETAILLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_simple, LAYOUT_ITEMATTENDANCESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_card, LAYOUT_ITEMEVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_manager, LAYOUT_ITEMEVENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_export_card, LAYOUT_ITEMEXPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_instance_card, LAYOUT_ITEMINSTANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_metrics_card, LAYOUT_ITEMMETRICSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_metrics_card_instance, LAYOUT_ITEMMETRICSCARDINSTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_metrics_card_participant, LAYOUT_ITEMMETRICSCARDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_card, LAYOUT_ITEMPARTICIPANTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spreadsheet_worksheet, LAYOUT_ITEMSPREADSHEETWORKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscripton_card, LAYOUT_ITEMSUBSCRIPTONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_period_selector, LAYOUT_PARTIALPERIODSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_registerscreen_topbar, LAYOUT_PARTIALREGISTERSCREENTOPBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library class has the same simple name as this class, so an
    // import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a known layout whose root tag matches one of its listed variants.
   * Returns null when the layout id is not in the table. Throws RuntimeException when the view has
   * no tag, and IllegalArgumentException when the tag matches none of that layout's variants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For an id that was never put, get yields 0. For example, a layout outside this module
    // produces 0, the test below fails, and the method ends at return null without reading the
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other layouts may
      // lack a tag without causing an error.
      final Object tag = view.getTag();
      // Every branch chooses its binding by tag, so a missing tag is rejected before the switch
      // and can never reach the per-layout messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the tag with equals against exact strings of the form folder/layoutname_0.
      // Because equals demands an exact match, a tag can satisfy at most one test in a case, and
      // the order of the tests within a case does not change the result. The switch has no
      // default. An index that lacks a case would leave the switch and return null, but each of
      // the 32 indices has a case here.
      switch(localizedLayoutId) {
        // Two variants exist for this layout. A tag with the default layout folder gets
        // AttendanceDialogBindingImpl, and one with layout-land gets AttendanceDialogAltBinding.
        case  LAYOUT_ACTIVITYSENDMESSAGE: {
          if ("layout/activity_send_message_0".equals(tag)) {
            return new AttendanceDialogBindingImpl(component, view);
          }
          if ("layout-land/activity_send_message_0".equals(tag)) {
            return new AttendanceDialogAltBinding(component, view);
          }
          // The message includes the received tag, so a folder the code does not list, such as a
          // new qualifier added only to resources, shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_send_message is invalid. Received: " + tag);
        }
        // Single-variant cases like this one accept only the default-folder tag. A landscape or
        // large copy of this layout added to resources would be rejected until a matching test is
        // added.
        case  LAYOUT_ADMINCONSOLE: {
          if ("layout/admin_console_0".equals(tag)) {
            // The binding class comes from this table, not from the layout's name, so the pairing
            // of each layout with its class has to be read from the case itself.
            return new MailCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for admin_console is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWINSTANCEWIZARD: {
          if ("layout/dialog_new_instance_wizard_0".equals(tag)) {
            return new RecurrenceEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_instance_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCEREGISTRATION: {
          if ("layout/fragment_attendance_registration_0".equals(tag)) {
            return new RegisterScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSPICKER: {
          if ("layout/fragment_contacts_picker_0".equals(tag)) {
            return new ContactsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTOVERVIEW: {
          if ("layout/fragment_default_overview_0".equals(tag)) {
            return new FragmentDefaultOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULTSHOWPROGRESS: {
          if ("layout/fragment_default_show_progress_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_show_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPARTICIPANT: {
          if ("layout/fragment_edit_participant_0".equals(tag)) {
            return new ParticipantEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_participant is invalid. Received: " + tag);
        }
        // This layout's landscape tag is tested before its default tag. Because the match is
        // exact, swapping the two tests has no effect.
        case  LAYOUT_FRAGMENTEVENTMANAGEMENTEDITCREATE: {
          if ("layout-land/fragment_event_management_edit_create_0".equals(tag)) {
            return new InviteFormGuidelineBinding(component, view);
          }
          if ("layout/fragment_event_management_edit_create_0".equals(tag)) {
            return new InviteFormPlainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_edit_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTSETTINGS: {
          if ("layout/fragment_event_settings_0".equals(tag)) {
            return new EventEditBinding(component, view);
          }
          if ("layout-land/fragment_event_settings_0".equals(tag)) {
            return new EventEditAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTTABSMAIN: {
          if ("layout/fragment_event_tabs_main_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_tabs_main is invalid. Received: " + tag);
        }
        // Two variants: layout-land/fragment_generic_period_selection_0 selects
        // PeriodReportRelativeBinding, and the plain layout folder selects
        // PeriodReportBindingImpl.
        case  LAYOUT_FRAGMENTGENERICPERIODSELECTION: {
          if ("layout-land/fragment_generic_period_selection_0".equals(tag)) {
            return new PeriodReportRelativeBinding(component, view);
          }
          if ("layout/fragment_generic_period_selection_0".equals(tag)) {
            return new PeriodReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_period_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALCONFIGURATION: {
          if ("layout/fragment_initial_configuration_0".equals(tag)) {
            return new EventOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_configuration is invalid. Received: " + tag);
        }
        // Login picks by orientation. The default tag yields GetStartedBinding, and the
        // layout-land tag yields WelcomeBinding.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new GetStartedBinding(component, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // This layout has the most variants, four in all. For example, the tag
        // layout-large-land/fragment_main_0 fails the layout-large and layout-land tests, which
        // need exactly those prefixes, and matches the third test to give
        // OverviewLinearAltBinding. A plain layout/fragment_main_0 tag reaches the last test and
        // gets OverviewWithGridBinding.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout-large/fragment_main_0".equals(tag)) {
            return new OverviewWithGuidelineBinding(component, view);
          }
          if ("layout-land/fragment_main_0".equals(tag)) {
            return new OverviewLinearBinding(component, view);
          }
          if ("layout-large-land/fragment_main_0".equals(tag)) {
            return new OverviewLinearAltBinding(component, view);
          }
          if ("layout/fragment_main_0".equals(tag)) {
            return new OverviewWithGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
          if ("layout/fragment_subscriptions_0".equals(tag)) {
            return new ContextToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        // The layout-w600dp variant is a width-qualified copy. Its tag yields
        // ParticipantItemBindingV2Impl, and the default folder yields ParticipantItemBindingImpl.
        case  LAYOUT_ITEMATTENDANCEDEFAULT: {
          if ("layout/item_attendance_default_0".equals(tag)) {
            return new ParticipantItemBindingImpl(component, view);
          }
          if ("layout-w600dp/item_attendance_default_0".equals(tag)) {
            return new ParticipantItemBindingV2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_default is invalid. Received: " + tag);
        }
        // Same pattern as above. The default folder gives ParticipantRowLateFirstBinding, and
        // layout-w600dp gives ParticipantRowPickupFirstBinding.
        case  LAYOUT_ITEMATTENDANCEDETAILLED: {
          if ("layout/item_attendance_detailled_0".equals(tag)) {
            return new ParticipantRowLateFirstBinding(component, view);
          }
          if ("layout-w600dp/item_attendance_detailled_0".equals(tag)) {
            return new ParticipantRowPickupFirstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_detailled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCESIMPLE: {
          if ("layout/item_attendance_simple_0".equals(tag)) {
            return new ParticipantItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTCARD: {
          if ("layout/item_event_card_0".equals(tag)) {
            return new EventCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTMANAGER: {
          if ("layout/item_event_manager_0".equals(tag)) {
            return new ManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPORTCARD: {
          if ("layout/item_export_card_0".equals(tag)) {
            return new ExportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_export_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTANCECARD: {
          if ("layout/item_instance_card_0".equals(tag)) {
            return new EventCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instance_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMETRICSCARD: {
          if ("layout/item_metrics_card_0".equals(tag)) {
            return new MetricsExampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_metrics_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMETRICSCARDINSTANCE: {
          if ("layout/item_metrics_card_instance_0".equals(tag)) {
            return new EventCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_metrics_card_instance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMETRICSCARDPARTICIPANT: {
          if ("layout/item_metrics_card_participant_0".equals(tag)) {
            return new ParticipantStatusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_metrics_card_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPANTCARD: {
          if ("layout/item_participant_card_0".equals(tag)) {
            return new ParticipantRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPREADSHEETWORKSHEET: {
          if ("layout/item_spreadsheet_worksheet_0".equals(tag)) {
            return new SpreadSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spreadsheet_worksheet is invalid. Received: " + tag);
        }
        // The landscape variant is tested first and returns SubscriptionItemBindingV2Impl. Only
        // the exact default tag gets SubscriptionItemBindingImpl.
        case  LAYOUT_ITEMSUBSCRIPTONCARD: {
          if ("layout-land/item_subscripton_card_0".equals(tag)) {
            return new SubscriptionItemBindingV2Impl(component, view);
          }
          if ("layout/item_subscripton_card_0".equals(tag)) {
            return new SubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscripton_card is invalid. Received: " + tag);
        }
        // Two variants split by orientation: the default folder gives
        // InstanceCardIconFirstBinding, and layout-land gives InstanceCardMetricsFirstBinding.
        case  LAYOUT_PARTIALPERIODSELECTOR: {
          if ("layout/partial_period_selector_0".equals(tag)) {
            return new InstanceCardIconFirstBinding(component, view);
          }
          if ("layout-land/partial_period_selector_0".equals(tag)) {
            return new InstanceCardMetricsFirstBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_period_selector is invalid. Received: " + tag);
        }
        // The last case follows the same default and landscape split. Every case returns a binding
        // or throws, so control leaves the switch only for an index with no case.
        case  LAYOUT_PARTIALREGISTERSCREENTOPBAR: {
          if ("layout/partial_registerscreen_topbar_0".equals(tag)) {
            return new ParticipantsSummaryAltBinding(component, view);
          }
          if ("layout-land/partial_registerscreen_topbar_0".equals(tag)) {
            return new ParticipantsSummaryAltBinding2(component, view);
          }
          // Reached for a tag with an unlisted folder, or a tag that is not a String at all, since
          // equals on a String literal is false for any other object type.
          throw new IllegalArgumentException("The tag for partial_registerscreen_topbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from the table, so another mapper or the caller has to
    // handle the layout.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views. A null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, where a result of 0 means the layout is
    // not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other entries in the array are not read.
      final Object tag = views[0].getTag();
      // For a listed layout whose first view lacks a tag, this throws just as the single-view
      // overload does. Otherwise no binding is built, since this method has no switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether or not the layout is listed.
    return null;
  }
}
