/*
 * Abstract fragment-scoped component type that gathers the injector and callback interfaces of the
 * app's fragments into one type. It also carries Hilt's FragmentComponent and the default
 * ViewModel factory entry point for fragments. Because a single abstract class implements them
 * all, one component object can satisfy any of these fragment contracts.
 */
package app.base;

import app.event.attendance.SendMessageInjector;
import app.event.rights.EventManagementEditCreateFragmentInjector;
import app.event.rights.EventTabsMainFragmentInjector;
import app.attendance.ui.RegisterAttendanceInjector;
import app.attendance.ui.AttendanceResultCallback;
import app.attendance.ui.SettingsResultCallback;
import app.event.ui.PickEventCallback;
import app.event.ui.SelectOrCreateEventCallback;
import app.event.ui.EventSettingsCallback;
import app.event.ui.EventTabsMainInjector;
import app.participants.ui.FragmentInjector;
import app.participants.ui.ImportConfirmCallback;
import app.participants.ui.WorksheetCallback;
import app.restore.parse.RestoreFragmentInjector;
import app.restore.parse.ParseFragmentInjector;
import app.navigation.listeners.MainFragmentInjector;
import app.navigation.listeners.LoginFragmentComponent;
import app.contacts.picker.fragment.ContactsPickerInjector;
import app.admin.hooks.AdminFragmentInjector;
import app.export.ExportFragmentInjector;
import app.metrics.MetricsFragmentInjector;
import app.metrics.ParticipantFragmentInjector;
import app.migration.MigrationFragmentInjector;
import app.navpane.SettingsFragmentInjector;
import app.subscriptions.SubscriptionFragmentInjector;
import app.participants.ui.ParticipantsOverviewCallback;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment injected through this component needs its injector interface in this list. Adding a
 * new fragment means adding its interface here, and dropping an entry removes that fragment's
 * injection method from the component.
 */
public abstract class BaseViewModel implements AdminFragmentInjector,
        LoginFragmentComponent,
        MainFragmentInjector,
        ContactsPickerInjector,
        EventSettingsCallback,
        EventTabsMainInjector,
        PickEventCallback,
        SelectOrCreateEventCallback,
        EventManagementEditCreateFragmentInjector,
        EventTabsMainFragmentInjector,
        ExportFragmentInjector,
        AttendanceResultCallback,
        SettingsResultCallback,
        RegisterAttendanceInjector,
        MetricsFragmentInjector,
        ParticipantFragmentInjector,
        MigrationFragmentInjector,
        SettingsFragmentInjector,
        FragmentInjector,
        ParticipantsOverviewCallback,
        ImportConfirmCallback,
        WorksheetCallback,
        ParseFragmentInjector,
        RestoreFragmentInjector,
        SendMessageInjector,
        SubscriptionFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{
}
