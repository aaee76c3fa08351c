package app.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.admin.AdminFragment;
import com.dorvarex.atcloud.app.LoginFragment;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.features.event.EventTabsMainFragmentViewModel;
import com.dorvarex.atcloud.features.event.PickEventFragment;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragmentViewModel;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;
import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragmentViewModel;
import com.dorvarex.atcloud.features.exporting.ExportFileService;
import com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.atcloud.features.metrics.MetricsFragment;
import com.dorvarex.atcloud.features.metrics.MetricsFragmentViewModel;
import com.dorvarex.atcloud.features.migration.MigrationFragment;
import com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel;
import com.dorvarex.atcloud.features.navpane.SettingsFragment;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragmentViewModel;
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel;
import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragment;
import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel;
import com.dorvarex.atcloud.features.restorebackup.RestoreFragment;
import com.dorvarex.atcloud.features.shared.SendMessageFragment;
import com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel;
import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.contactspicker.ContactsPickerSharedViewModel;
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerViewModel;

import app.billing.BillingRepository;
import app.cloud.listeners.AdminEventUseCases;
import app.cloud.listeners.FirestoreAttendanceRepo;
import app.cloud.listeners.FirestoreEventsRepo;
import app.cloud.listeners.FirestoreImageRepo;
import app.cloud.listeners.FirestoreInstanceStore;
import app.cloud.listeners.FirestoreParticipantsRepo;
import app.cloud.listeners.FirestoreUserRepo;
import app.attendance.query.AttendanceRepository;
import app.attendance.query.EventQueries;
import app.attendance.query.EventRepository;
import app.attendance.query.ImageLoader;
import app.attendance.query.ParticipantRepository;
import app.attendance.ui.NewInstanceWizardDialog;
import app.attendance.ui.OverviewFragment;
import app.export.ExportOverviewFragment;
import app.metrics.MetricsFragment2;
import app.event.rights.DefaultOverviewFragment;

import f.g.c.b.r_2;

import java.util.Map;

import l.t.l0;
import l.t.p0;

/**
 * Holds one shared instance of each repository for the whole application and hands those same
 * instances to activities, fragments, services, workers and view models. The builder and injector
 * classes below all reach back into these holders instead of keeping copies.
 */
public final class ApplicationComponent extends BaseComponent {
    /**
     * Stays null until injectATCApplication runs. After that, later calls reuse the same provider
     * object instead of making a new one.
     */
    public volatile o.a.a<?> rescheduleNotificationsProvider;
    public volatile o.a.a<?> removeEventProvider;
    // Each holder starts as an uninitialized marker and is replaced by its instance on first use.
    public volatile Object settingsStore = new m.b.b();
    public volatile Object messageStore = new m.b.b();
    public volatile Object participantDataSource = new m.b.b();
    public volatile Object eventSource = new m.b.b();
    public volatile Object attendanceRepository = new m.b.b();
    public volatile Object accountRepository = new m.b.b();
    public volatile Object contactsRepository = new m.b.b();
    public volatile Object eventSettings = new m.b.b();

    /**
     * Built last among the holders, from four of the holders above. See getAdminRepository for the
     * order.
     */
    public volatile Object adminRepository = new m.b.b();

    public final m.a.a.c.d.a applicationContextModule;

    public ApplicationComponent(m.a.a.c.d.a applicationContextModule, ReScheduleNotificationsWorkerFactory module) {
        this.applicationContextModule = applicationContextModule;
    }

    @Override
    public void injectATCApplication(ATCApplication application) {
        o.a.a<?> rescheduleNotificationsProvider = this.rescheduleNotificationsProvider;
        if (rescheduleNotificationsProvider == null) {
            rescheduleNotificationsProvider = new SwitchingProvider<>(0);
            this.rescheduleNotificationsProvider = rescheduleNotificationsProvider;
        }
        o.a.a<?> removeEventProvider = this.removeEventProvider;
        if (removeEventProvider == null) {
            removeEventProvider = new SwitchingProvider<>(1);
            this.removeEventProvider = removeEventProvider;
        }
        f.g.b.c.a.w("com.dorvarex.atcloud.features.notifications.ReScheduleNotificationsWorker", rescheduleNotificationsProvider);
        f.g.b.c.a.w("com.dorvarex.atcloud.livedata.repos.workers.RemoveEventWorker", removeEventProvider);
        // The array alternates name then provider, so its four entries form two pairs. The leading
        // 2 is that pair count and must change with it.
        r_2 workerFactories = r_2.g(2, new Object[]{"com.dorvarex.atcloud.features.notifications.ReScheduleNotificationsWorker", rescheduleNotificationsProvider, "com.dorvarex.atcloud.livedata.repos.workers.RemoveEventWorker", removeEventProvider});
        // The application keeps this factory. Calling this method again replaces it with a new one
        // built from the same two provider objects.
        application.workerFactory = new l.q.a.a(workerFactories);
    }

    @Override
    public m.a.a.c.a.b c() {
        // Each call returns a new builder. Nothing is shared between builders.
        return new ActivityRetainedCBuilder(null);
    }

    @Override
    public m.a.a.c.a.d a() {
        return new ServiceCBuilder(null);
    }

    public final class ActivityRetainedCBuilder implements m.a.a.c.a.b {
        public ActivityRetainedCBuilder(ReScheduleNotificationsWorkerFactory module) {
        }
    }

    public final class ActivityCBuilder implements m.a.a.c.a.a {
        public Activity activity;

        public ActivityCBuilder(ReScheduleNotificationsWorkerFactory module) {
        }
    }

    public final class ServiceCBuilder implements m.a.a.c.a.d {
        public Service service;

        public ServiceCBuilder(ReScheduleNotificationsWorkerFactory module) {
        }
    }

    /**
     * Each instance lazily creates its own retained object, so two instances never share one.
     */
    public final class ActivityRetainedComponentImpl extends BaseServiceComponent {
        public volatile Object retainedComponent = new m.b.b();

        public ActivityRetainedComponentImpl(ReScheduleNotificationsWorkerFactory module) {
        }

        @Override
        public m.a.a.c.a.a a() {
            return new ActivityCBuilder(null);
        }

        @Override
        public m.a.a.a b() {
            // Double-checked creation. The volatile field is read once without locking. The lock
            // is then taken on the current holder object, and the field is read again inside the
            // lock because another thread may have replaced it in the meantime. Once the field
            // holds the real object, callers skip the lock entirely.
            Object localRetainedComponent = retainedComponent;
            if (localRetainedComponent instanceof m.b.b) {
                synchronized (localRetainedComponent) {
                    localRetainedComponent = retainedComponent;
                    if (localRetainedComponent instanceof m.b.b) {
                        localRetainedComponent = new m.a.a.c.c.c.d();
                        m.b.a.a(retainedComponent, localRetainedComponent);
                        // The field is written only after the new object exists. Another thread
                        // therefore sees either the holder or the finished object, never a
                        // half-built one.
                        retainedComponent = localRetainedComponent;
                    }
                }
            }
            return (m.a.a.a) localRetainedComponent;
        }

        public final class ActivityInjectorImpl extends BaseActivityComponent {
            public ActivityInjectorImpl(Activity activity) {
            }

            @Override
            public m.a.a.c.a.c c() {
                return new FragmentCBuilder(null);
            }

            @Override
            public m.a.a.c.b.c a() {
                Application applicationImplBase = f.l.a.b.W0(applicationContextModule);
                // These 11 names, together with the 6 set below, make up the 17 view model keys.
                // Each name must also appear as a key in ViewModelFactories.a(), or that view
                // model has no provider.
                String[] viewModelNames = {"com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel", "com.dorvarex.atcloud.features.metrics.MetricsFragmentViewModel", "com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel", "com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel", "com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel", "com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragmentViewModel", "com.dorvarex.atcloud.features.event.SelectOrCreateEventFragmentViewModel", "com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel", "com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel", "com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel", "com.dorvarex.atcloud.livedata.viewmodels.UserViewModel"};
                int ignored = f.g.c.b.j_2.N0;
                f.g.b.c.a.m(true, "the total number of elements must fit in an int");
                // The size works out as 6 + 11 = 17. Slots 0 to 5 are filled by hand, and the copy
                // below fills slots 6 to 16. The full list follows the order of the
                // ViewModelSwitchingProvider indices.
                Object[] allViewModelNames = new Object[17];
                allViewModelNames[0] = "com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel";
                allViewModelNames[1] = "com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel";
                allViewModelNames[2] = "com.dorvarex.contactspicker.ContactsPickerSharedViewModel";
                allViewModelNames[3] = "com.dorvarex.contactspicker.pickerfragment.ContactsPickerViewModel";
                allViewModelNames[4] = "com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragmentViewModel";
                allViewModelNames[5] = "com.dorvarex.atcloud.features.event.EventTabsMainFragmentViewModel";
                // The copy takes exactly 11 entries starting at slot 6. If a name is added to
                // viewModelNames without raising 11 and 17, the copy silently drops the last name.
                // If only 11 is raised, the copy throws ArrayIndexOutOfBoundsException.
                System.arraycopy(viewModelNames, 0, allViewModelNames, 6, 11);
                // The 17 here must equal the number of filled slots in allViewModelNames.
                f.g.c.b.j_2<String> viewModelKeys = f.g.c.b.j_2.t(17, allViewModelNames);
                ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(null);
                // A new key set and builder are made on every call. Nothing here is cached per
                // activity.
                return new m.a.a.c.b.c(applicationImplBase, viewModelKeys, viewModelCBuilder);
            }

            @Override
            public void injectNavigationMainActivity(NavigationMainActivity activity) {
                // Both fields receive the component-wide instances, so every activity gets the
                // same BillingRepository and ImageLoader.
                activity.billingRepository = getEventSettings(ApplicationComponent.this);
                activity.dataSource = getEventSource();
            }

            public final class FragmentCBuilder implements m.a.a.c.a.c {
                public Fragment fragment;

                public FragmentCBuilder(ReScheduleNotificationsWorkerFactory module) {
                }
            }

            public final class FragmentInjector extends BaseViewModel {
                public FragmentInjector(Fragment fragment) {
                }

                @Override
                public m.a.a.c.b.c a() {
                    // Fragments use their activity's result, so a fragment and its activity see
                    // the same view model names.
                    return ActivityInjectorImpl.this.a();
                }

                @Override
                public void injectMetricsFragment(MetricsFragment fragment) {
                    // This fragment, like the others below that take getEventSource(), receives
                    // the single shared ImageLoader. That holds even though the receiving fields
                    // have different names.
                    fragment.metricsArgs = getEventSource();
                }

                @Override
                public void injectMetricsFragment2(MetricsFragment2 fragment) {

                }

                @Override
                public void injectMigrationFragment(MigrationFragment fragment) {
                    // Gets the same FirestoreUserRepo that BillingRepository and several view
                    // models are built on.
                    fragment.userRepo = getSettingsStore();
                }

                @Override
                public void injectNewInstanceWizardDialog(NewInstanceWizardDialog fragment) {

                }

                @Override
                public void injectParseFragment(ParseAndSelectEventsFragment fragment) {

                }

                @Override
                public void injectRestoreFragment(RestoreFragment fragment) {
                    fragment.eventSource = getEventSource();
                }


                @Override
                public void injectSpreadsheetPickWorksheetFragment(
                        SpreadsheetPickWorksheetFragment fragment) {

                }

                @Override
                public void injectExportOverviewFragment(ExportOverviewFragment fragment) {

                }

                @Override
                public void injectDefaultOverviewFragment(DefaultOverviewFragment fragment) {

                }

                @Override
                public void injectEventSettingsFragment(EventSettingsFragment fragment) {
                    fragment.imageRepo = ApplicationComponent.this.getEventSource();
                }

                @Override
                public void injectContactsPickerFragment(ContactsPickerFragment fragment) {
                    fragment.imageRepo = ApplicationComponent.this.getEventSource();
                }

                @Override
                public void injectEditParticipantFragment(EditParticipantFragment fragment) {

                }

                @Override
                public void injectLoginFragment(LoginFragment fragment) {

                }

                @Override
                public void injectSendMessageFragment(SendMessageFragment fragment) {

                }

                @Override
                public void injectSettingsFragment(SettingsFragment fragment) {

                }

                @Override
                public void injectPickEventFragment(PickEventFragment fragment) {

                }

                @Override
                public void injectParticipantsOverviewFragment(ParticipantsOverviewFragment fragment) {
                    fragment.helper = ApplicationComponent.this.getEventSource();
                }

                @Override
                public void injectSpreadsheetImportConfirmImportFragment(
                        SpreadsheetImportConfirmImportFragment fragment) {

                }

                @Override
                public void injectOverviewFragment(OverviewFragment fragment) {

                }

                @Override
                public void injectSelectOrCreateEventFragment(SelectOrCreateEventFragment fragment) {
                    fragment.imageRepository = getEventSource();
                }

                @Override
                public void injectSubscriptionFragment(SubscriptionFragment fragment) {

                }

                @Override
                public void injectAdminFragment(AdminFragment fragment) {

                }

                @Override
                public void injectRegisterAttendanceFragment(RegisterAttendanceFragment fragment) {
                    fragment.imageRepo = getEventSource();
                }

                @Override
                public void injectEventTabsMainFragment(EventTabsMainFragment fragment) {

                }

                @Override
                public void injectEventManagementEditCreateFragment(EventManagementEditCreateFragment fragment) {

                }

                @Override
                public void injectMainFragment(MainFragment fragment) {

                }
            }

            public final class ViewModelCBuilder implements m.a.a.c.a.e {
                public l0 savedStateHandle;

                public ViewModelCBuilder(ReScheduleNotificationsWorkerFactory module) {
                }
            }
        }

        /**
         * One instance per saved-state handle. Providers are created on the first call to a() and
         * reused afterwards. The handle is passed only to SharedEventViewModel.
         */
        public final class ViewModelFactories extends ViewModelFactoriesBase {
            public final l0 savedStateHandle;
            public volatile o.a.a<AdminActivityViewModel> adminActivityViewModelProvider;
            public volatile o.a.a<BillingViewModel> billingViewModelProvider;
            public volatile o.a.a<ContactsPickerSharedViewModel> contactsPickerSharedViewModelProvider;
            public volatile o.a.a<ContactsPickerViewModel> contactsPickerViewModelProvider;
            public volatile o.a.a<EventManagementEditCreateFragmentViewModel> eventManagementEditCreateFragmentViewModelProvider;
            public volatile o.a.a<EventTabsMainFragmentViewModel> eventTabsMainFragmentViewModelProvider;
            public volatile o.a.a<EventsViewModel> eventsViewModelProvider;
            public volatile o.a.a<MetricsFragmentViewModel> metricsFragmentViewModelProvider;
            public volatile o.a.a<MigrationFragmentViewModel> migrationFragmentViewModelProvider;
            public volatile o.a.a<NewInstanceWizardDialogViewModel> newInstanceWizardDialogViewModelProvider;
            public volatile o.a.a<ParseAndSelectEventsFragmentViewModel> parseAndSelectEventsFragmentViewModelProvider;
            public volatile o.a.a<ParticipantsOverviewFragmentViewModel> participantsOverviewFragmentViewModelProvider;
            public volatile o.a.a<SelectOrCreateEventFragmentViewModel> selectOrCreateEventFragmentViewModelProvider;
            public volatile o.a.a<SendMessageFragmentViewModel> sendMessageFragmentViewModelProvider;
            public volatile o.a.a<SharedEventViewModel> sharedEventViewModelProvider;
            public volatile o.a.a<SpreadsheetPickWorksheetFragmentViewModel> spreadsheetPickWorksheetFragmentViewModelProvider;
            public volatile o.a.a<UserViewModel> userViewModelProvider;

            public ViewModelFactories(l0 savedStateHandle, ReScheduleNotificationsWorkerFactory module) {
                this.savedStateHandle = savedStateHandle;
            }

            @Override
            public Map<String, o.a.a<p0>> a() {
                // 17 must match the number of entries added below. It is also the same count as
                // the key list in ActivityInjectorImpl.a().
                f.g.b.c.a.x(17, "expectedSize");
                f.g.c.b.i.a builderWithExpectedSize = new f.g.c.b.i.a(17);
                // Each provider field is filled once and then reused. The index passed in must
                // match the switch case in ViewModelSwitchingProvider.get() that builds this type,
                // and the key string added next.
                o.a.a adminActivityViewModelProvider = this.adminActivityViewModelProvider;
                if (adminActivityViewModelProvider == null) {
                    adminActivityViewModelProvider = new ViewModelSwitchingProvider<>(0);
                    this.adminActivityViewModelProvider = adminActivityViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel", adminActivityViewModelProvider);
                o.a.a billingViewModelProvider = this.billingViewModelProvider;
                if (billingViewModelProvider == null) {
                    billingViewModelProvider = new ViewModelSwitchingProvider<>(1);
                    this.billingViewModelProvider = billingViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel", billingViewModelProvider);
                o.a.a contactsPickerSharedViewModelProvider = this.contactsPickerSharedViewModelProvider;
                if (contactsPickerSharedViewModelProvider == null) {
                    contactsPickerSharedViewModelProvider = new ViewModelSwitchingProvider<>(2);
                    this.contactsPickerSharedViewModelProvider = contactsPickerSharedViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.contactspicker.ContactsPickerSharedViewModel", contactsPickerSharedViewModelProvider);
                o.a.a contactsPickerViewModelProvider = this.contactsPickerViewModelProvider;
                if (contactsPickerViewModelProvider == null) {
                    contactsPickerViewModelProvider = new ViewModelSwitchingProvider<>(3);
                    this.contactsPickerViewModelProvider = contactsPickerViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.contactspicker.pickerfragment.ContactsPickerViewModel", contactsPickerViewModelProvider);
                o.a.a eventManagementEditCreateFragmentViewModelProvider = this.eventManagementEditCreateFragmentViewModelProvider;
                if (eventManagementEditCreateFragmentViewModelProvider == null) {
                    eventManagementEditCreateFragmentViewModelProvider = new ViewModelSwitchingProvider<>(4);
                    this.eventManagementEditCreateFragmentViewModelProvider = eventManagementEditCreateFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragmentViewModel", eventManagementEditCreateFragmentViewModelProvider);
                o.a.a eventTabsMainFragmentViewModelProvider = this.eventTabsMainFragmentViewModelProvider;
                if (eventTabsMainFragmentViewModelProvider == null) {
                    eventTabsMainFragmentViewModelProvider = new ViewModelSwitchingProvider<>(5);
                    this.eventTabsMainFragmentViewModelProvider = eventTabsMainFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.event.EventTabsMainFragmentViewModel", eventTabsMainFragmentViewModelProvider);
                o.a.a eventsViewModelProvider = this.eventsViewModelProvider;
                if (eventsViewModelProvider == null) {
                    eventsViewModelProvider = new ViewModelSwitchingProvider<>(6);
                    this.eventsViewModelProvider = eventsViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel", eventsViewModelProvider);
                o.a.a metricsFragmentViewModelProvider = this.metricsFragmentViewModelProvider;
                if (metricsFragmentViewModelProvider == null) {
                    metricsFragmentViewModelProvider = new ViewModelSwitchingProvider<>(7);
                    this.metricsFragmentViewModelProvider = metricsFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.metrics.MetricsFragmentViewModel", metricsFragmentViewModelProvider);
                o.a.a migrationFragmentViewModelProvider = this.migrationFragmentViewModelProvider;
                if (migrationFragmentViewModelProvider == null) {
                    migrationFragmentViewModelProvider = new ViewModelSwitchingProvider<>(8);
                    this.migrationFragmentViewModelProvider = migrationFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel", migrationFragmentViewModelProvider);
                o.a.a newInstanceWizardDialogViewModelProvider = this.newInstanceWizardDialogViewModelProvider;
                if (newInstanceWizardDialogViewModelProvider == null) {
                    newInstanceWizardDialogViewModelProvider = new ViewModelSwitchingProvider<>(9);
                    this.newInstanceWizardDialogViewModelProvider = newInstanceWizardDialogViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel", newInstanceWizardDialogViewModelProvider);
                o.a.a parseAndSelectEventsFragmentViewModelProvider = this.parseAndSelectEventsFragmentViewModelProvider;
                if (parseAndSelectEventsFragmentViewModelProvider == null) {
                    parseAndSelectEventsFragmentViewModelProvider = new ViewModelSwitchingProvider<>(10);
                    this.parseAndSelectEventsFragmentViewModelProvider = parseAndSelectEventsFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel", parseAndSelectEventsFragmentViewModelProvider);
                o.a.a participantsOverviewFragmentViewModelProvider = this.participantsOverviewFragmentViewModelProvider;
                if (participantsOverviewFragmentViewModelProvider == null) {
                    participantsOverviewFragmentViewModelProvider = new ViewModelSwitchingProvider<>(11);
                    this.participantsOverviewFragmentViewModelProvider = participantsOverviewFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragmentViewModel", participantsOverviewFragmentViewModelProvider);
                o.a.a selectOrCreateEventFragmentViewModelProvider = this.selectOrCreateEventFragmentViewModelProvider;
                if (selectOrCreateEventFragmentViewModelProvider == null) {
                    selectOrCreateEventFragmentViewModelProvider = new ViewModelSwitchingProvider<>(12);
                    this.selectOrCreateEventFragmentViewModelProvider = selectOrCreateEventFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.event.SelectOrCreateEventFragmentViewModel", selectOrCreateEventFragmentViewModelProvider);
                o.a.a sendMessageFragmentViewModelProvider = this.sendMessageFragmentViewModelProvider;
                if (sendMessageFragmentViewModelProvider == null) {
                    sendMessageFragmentViewModelProvider = new ViewModelSwitchingProvider<>(13);
                    this.sendMessageFragmentViewModelProvider = sendMessageFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel", sendMessageFragmentViewModelProvider);
                o.a.a sharedEventViewModelProvider = this.sharedEventViewModelProvider;
                if (sharedEventViewModelProvider == null) {
                    sharedEventViewModelProvider = new ViewModelSwitchingProvider<>(14);
                    this.sharedEventViewModelProvider = sharedEventViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel", sharedEventViewModelProvider);
                o.a.a spreadsheetPickWorksheetFragmentViewModelProvider = this.spreadsheetPickWorksheetFragmentViewModelProvider;
                if (spreadsheetPickWorksheetFragmentViewModelProvider == null) {
                    spreadsheetPickWorksheetFragmentViewModelProvider = new ViewModelSwitchingProvider<>(15);
                    this.spreadsheetPickWorksheetFragmentViewModelProvider = spreadsheetPickWorksheetFragmentViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel", spreadsheetPickWorksheetFragmentViewModelProvider);
                o.a.a userViewModelProvider = this.userViewModelProvider;
                if (userViewModelProvider == null) {
                    userViewModelProvider = new ViewModelSwitchingProvider<>(16);
                    this.userViewModelProvider = userViewModelProvider;
                }
                builderWithExpectedSize.c("com.dorvarex.atcloud.livedata.viewmodels.UserViewModel", userViewModelProvider);
                // Later calls return a new map, but it holds the same provider objects.
                return builderWithExpectedSize.a();
            }

            /**
             * The index chooses which view model to build. Every get() makes a new view model,
             * while the repositories passed in are the shared component-wide instances.
             */
            public final class ViewModelSwitchingProvider<T> implements o.a.a<T> {
                public final int index;

                public ViewModelSwitchingProvider(int index) {
                    this.index = index;
                }

                @Override
                public T get() {
                    switch (index) {
                        case 0: {
                            AdminEventUseCases adminEventUseCases = getAdminRepository();
                            return (T) new AdminActivityViewModel(adminEventUseCases);
                        }

                        case 1: {
                            Application applicationImplBase = f.l.a.b.W0(applicationContextModule);
                            FirestoreUserRepo outcoming = getSettingsStore();
                            // BillingRepository is built on getSettingsStore(), so outcoming and
                            // mergedStore2 share one FirestoreUserRepo.
                            BillingRepository mergedStore2 = getEventSettings(ApplicationComponent.this);
                            return (T) new BillingViewModel(applicationImplBase, outcoming, mergedStore2);
                        }

                        case 2:
                            return (T) new ContactsPickerSharedViewModel();

                        case 3:
                            return (T) new ContactsPickerViewModel();

                        case 4:
                            return (T) new EventManagementEditCreateFragmentViewModel();

                        case 5:
                            return (T) new EventTabsMainFragmentViewModel();

                        case 6: {
                            Application applicationImplBase2 = f.l.a.b.W0(applicationContextModule);
                            FirestoreUserRepo userRepo2 = getSettingsStore();
                            // getAccountRepository() and getContactsRepository() below each hold a
                            // separate FirestoreEventsRepo. The view model therefore gets two
                            // different objects, both built on the same four inner repositories.
                            EventQueries repository = getAccountRepository();
                            ParticipantRepository attendanceRepository = getAttendanceRepository();
                            AttendanceRepository participantDataSource = getParticipantDataSource();
                            EventRepository repository2 = getContactsRepository();
                            BillingRepository mergedStore3 = getEventSettings(ApplicationComponent.this);
                            return (T) new EventsViewModel(applicationImplBase2, userRepo2, repository, attendanceRepository, participantDataSource, repository2, mergedStore3);
                        }

                        case 7:
                            return (T) new MetricsFragmentViewModel();

                        case 8: {
                            Application applicationImplBase3 = f.l.a.b.W0(applicationContextModule);
                            return (T) new MigrationFragmentViewModel(applicationImplBase3);
                        }

                        case 9: {
                            AttendanceRepository participantDataSource2 = getParticipantDataSource();
                            return (T) new NewInstanceWizardDialogViewModel(participantDataSource2);
                        }

                        case 10: {
                            Application applicationImplBase4 = f.l.a.b.W0(applicationContextModule);
                            return (T) new ParseAndSelectEventsFragmentViewModel(applicationImplBase4);
                        }

                        case 11:
                            return (T) new ParticipantsOverviewFragmentViewModel();

                        case 12:
                            return (T) new SelectOrCreateEventFragmentViewModel();

                        case 13: {
                            FirestoreAttendanceRepo attendance = getMessageStore();
                            ParticipantRepository participants = getAttendanceRepository();
                            EventQueries repository3 = getAccountRepository();
                            return (T) new SendMessageFragmentViewModel(attendance, participants, repository3);
                        }

                        case 14: {
                            // Comes from this factories instance. Two SharedEventViewModel
                            // instances made from different factories get different handles.
                            l0 savedStateHandle = ViewModelFactories.this.savedStateHandle;
                            ImageLoader imageRepository = getEventSource();
                            EventQueries repository4 = getAccountRepository();
                            AttendanceRepository participantDataSource3 = getParticipantDataSource();
                            FirestoreAttendanceRepo attendance2 = getMessageStore();
                            EventRepository contactRepository = getContactsRepository();
                            ParticipantRepository participantRepository = getAttendanceRepository();
                            FirestoreUserRepo userRepository = getSettingsStore();
                            BillingRepository billingRepository = getEventSettings(ApplicationComponent.this);
                            return (T) new SharedEventViewModel(savedStateHandle, imageRepository, repository4, participantDataSource3, attendance2, contactRepository, participantRepository, userRepository, billingRepository);
                        }

                        case 15: {
                            Application applicationImplBase5 = f.l.a.b.W0(applicationContextModule);
                            return (T) new SpreadsheetPickWorksheetFragmentViewModel(applicationImplBase5);
                        }

                        case 16: {
                            FirestoreUserRepo repository5 = getSettingsStore();
                            ImageLoader imageRepository2 = getEventSource();
                            return (T) new UserViewModel(repository5, imageRepository2);
                        }

                        default:
                            // Reached only if an index outside 0 to 16 is used. The error carries
                            // that index.
                            throw new AssertionError(index);
                    }
                }
            }
        }
    }

    /**
     * Index 0 builds the notifications worker factory and index 1 the remove-event worker factory,
     * matching the indices used in injectATCApplication. Each get() creates a new factory bound to
     * this component.
     */
    public final class SwitchingProvider<T> implements o.a.a<T> {
        public final int index;

        public SwitchingProvider(int index) {
            this.index = index;
        }

        @Override
        public T get() {
            switch (index) {
                case 0:
                    return (T) new ReScheduleNotificationsWorkerFactory(ApplicationComponent.this);

                case 1:
                    return (T) new RemoveEventWorkerFactory(ApplicationComponent.this);

                default:
                    throw new AssertionError(index);
            }
        }
    }

    /**
     * The export service gets the shared EventQueries instance, which is the one held in
     * accountRepository.
     */
    public final class ServiceInjector extends BaseScreen {
        public ServiceInjector(Service service) {
        }

        @Override
        public void injectExportFileService(ExportFileService service) {
            service.repo = getAccountRepository();
        }
    }

    /**
     * Same double-checked pattern as the other getters, but static and given the component
     * explicitly. The BillingRepository is built on the shared FirestoreUserRepo.
     * getSettingsStore() runs while this holder's lock is held, so that lock is always taken
     * before the settings store's lock.
     */
    public static BillingRepository getEventSettings(ApplicationComponent ref) {
        Object localEventSettings = ref.eventSettings;
        if (localEventSettings instanceof m.b.b) {
            // The lock object is the holder itself. Each field starts with its own holder, so
            // different fields never wait on each other's locks.
            synchronized (localEventSettings) {
                localEventSettings = ref.eventSettings;
                if (localEventSettings instanceof m.b.b) {
                    localEventSettings = new BillingRepository(ref.getSettingsStore());
                    m.b.a.a(ref.eventSettings, localEventSettings);
                    ref.eventSettings = localEventSettings;
                }
            }
        }
        return (BillingRepository) localEventSettings;
    }

    /**
     * Returns the single FirestoreUserRepo for the whole component. It depends on nothing else
     * here, so it takes no other lock.
     */
    public final FirestoreUserRepo getSettingsStore() {
        Object localSettingsStore = settingsStore;
        if (localSettingsStore instanceof m.b.b) {
            synchronized (localSettingsStore) {
                localSettingsStore = settingsStore;
                if (localSettingsStore instanceof m.b.b) {
                    localSettingsStore = new FirestoreUserRepo();
                    m.b.a.a(settingsStore, localSettingsStore);
                    settingsStore = localSettingsStore;
                }
            }
        }
        return (FirestoreUserRepo) localSettingsStore;
    }

    /**
     * Returns the single FirestoreAttendanceRepo and takes no other lock.
     */
    public final FirestoreAttendanceRepo getMessageStore() {
        Object localMessageStore = messageStore;
        if (localMessageStore instanceof m.b.b) {
            synchronized (localMessageStore) {
                localMessageStore = messageStore;
                if (localMessageStore instanceof m.b.b) {
                    localMessageStore = new FirestoreAttendanceRepo();
                    m.b.a.a(messageStore, localMessageStore);
                    messageStore = localMessageStore;
                }
            }
        }
        return (FirestoreAttendanceRepo) localMessageStore;
    }

    /**
     * The stored object is a FirestoreInstanceStore, but callers only ever see it as
     * AttendanceRepository.
     */
    public final AttendanceRepository getParticipantDataSource() {
        Object localParticipantDataSource = participantDataSource;
        if (localParticipantDataSource instanceof m.b.b) {
            synchronized (localParticipantDataSource) {
                localParticipantDataSource = participantDataSource;
                if (localParticipantDataSource instanceof m.b.b) {
                    localParticipantDataSource = new FirestoreInstanceStore();
                    m.b.a.a(participantDataSource, localParticipantDataSource);
                    participantDataSource = localParticipantDataSource;
                }
            }
        }
        return (AttendanceRepository) localParticipantDataSource;
    }

    /**
     * Returns the single FirestoreImageRepo as ImageLoader. The many fragment fields fed by
     * getEventSource() all point at this one object.
     */
    public final ImageLoader getEventSource() {
        Object localEventSource = eventSource;
        if (localEventSource instanceof m.b.b) {
            synchronized (localEventSource) {
                localEventSource = eventSource;
                if (localEventSource instanceof m.b.b) {
                    localEventSource = new FirestoreImageRepo();
                    m.b.a.a(eventSource, localEventSource);
                    eventSource = localEventSource;
                }
            }
        }
        return (ImageLoader) localEventSource;
    }

    public final ParticipantRepository getAttendanceRepository() {
        Object localAttendanceRepository = attendanceRepository;
        if (localAttendanceRepository instanceof m.b.b) {
            synchronized (localAttendanceRepository) {
                localAttendanceRepository = attendanceRepository;
                if (localAttendanceRepository instanceof m.b.b) {
                    // The image repository is created first if needed, while this holder's lock is
                    // held. A getter must never depend on itself, directly or through others.
                    // Because the lock is reentrant and the field is replaced only after
                    // construction returns, such a cycle would build a second instance or recurse.
                    localAttendanceRepository = new FirestoreParticipantsRepo(getEventSource());
                    m.b.a.a(attendanceRepository, localAttendanceRepository);
                    attendanceRepository = localAttendanceRepository;
                }
            }
        }
        return (ParticipantRepository) localAttendanceRepository;
    }

    /**
     * Not cached: every call makes a new FirestoreEventsRepo. The four arguments are the shared
     * instances, which are created in the order listed if they are missing.
     */
    public final FirestoreEventsRepo createRepositoryBundle() {
        return new FirestoreEventsRepo(getSettingsStore(),
                getMessageStore(),
                getParticipantDataSource(),
                getAttendanceRepository());
    }

    public final EventQueries getAccountRepository() {
        Object localAccountRepo = accountRepository;
        if (localAccountRepo instanceof m.b.b) {
            synchronized (localAccountRepo) {
                localAccountRepo = accountRepository;
                if (localAccountRepo instanceof m.b.b) {
                    // Creation goes through createRepositoryBundle(), so this object is a
                    // different FirestoreEventsRepo from the one held by contactsRepository.
                    localAccountRepo = createRepositoryBundle();
                    m.b.a.a(accountRepository, localAccountRepo);
                    accountRepository = localAccountRepo;
                }
            }
        }
        return (EventQueries) localAccountRepo;
    }

    public final EventRepository getContactsRepository() {
        Object localContactsRepo = contactsRepository;
        if (localContactsRepo instanceof m.b.b) {
            synchronized (localContactsRepo) {
                localContactsRepo = contactsRepository;
                if (localContactsRepo instanceof m.b.b) {
                    // This is a separate bundle from accountRepository. Both wrap the same inner
                    // repositories but are not the same object.
                    localContactsRepo = createRepositoryBundle();
                    m.b.a.a(contactsRepository, localContactsRepo);
                    contactsRepository = localContactsRepo;
                }
            }
        }
        return (EventRepository) localContactsRepo;
    }

    private AdminEventUseCases getAdminRepository() {
        Object localAdminRepository = adminRepository;
        if (localAdminRepository instanceof m.b.b) {
            synchronized (localAdminRepository) {
                localAdminRepository = adminRepository;
                if (localAdminRepository instanceof m.b.b) {
                    // The account repository is fetched first. Creating it also creates the
                    // settings, message, participant and attendance holders, so the three getters
                    // after it only return cached instances.
                    EventQueries repo1 = getAccountRepository();
                    FirestoreAttendanceRepo repo3 = getMessageStore();
                    AttendanceRepository repo4 = getParticipantDataSource();
                    ParticipantRepository repo5 = getAttendanceRepository();
                    localAdminRepository = new AdminEventUseCases(repo1, repo3, repo4, repo5);
                    m.b.a.a(adminRepository, localAdminRepository);
                    adminRepository = localAdminRepository;
                }
            }
        }
        return (AdminEventUseCases) localAdminRepository;
    }

}
