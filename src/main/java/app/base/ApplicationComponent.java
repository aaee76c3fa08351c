/*
 * Builds and hands out the app's dependencies by hand, in the shape of a Hilt component tree. One
 * application-level object lazily creates shared Firestore-backed stores and a billing repository,
 * and the nested builders and components pass them to the application, activities, fragments, a
 * service and view models. Control enters through injectATCApplication, which gives the
 * application a worker factory, and through the builders, which create a retained component, then
 * an activity component, then fragment or view-model components; the latter are inner instances so
 * each can reach the outer stores. Each store getter uses double-checked locking on its own
 * sentinel, and a store built from others calls their getters inside its own lock, so first use of
 * one store can create several. View models are built fresh on every provider call, from a
 * 17-entry map whose keys must match the key set given to the view-model factory.
 */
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
import app.cloud.listeners.FirestoreAdminRepo;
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

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the tree. It holds the worker providers, the memoized stores that every nested component
 * shares, and the context module used wherever an Application is needed. The nested classes are
 * inner, not static, so they read these fields through ApplicationComponent.this.
 */
public final class ApplicationComponent extends BaseComponent {
    /**
     * Null until the first injectATCApplication call, which stores a SwitchingProvider with index
     * 0 here; later calls reuse it.
     */
    public volatile Provider<?> rescheduleNotificationsProvider;
    /**
     * Filled the same way with a SwitchingProvider of index 1, whose get() builds a
     * RemoveEventWorkerFactory.
     */
    public volatile Provider<?> removeEventProvider;
    // Each holder starts as an uninitialized marker and is replaced by its instance on first use.
    public volatile Object settingsStore = new MemoizedSentinel();
    /**
     * settingsStore above ends up holding the FirestoreUserRepo made by getSettingsStore(); this
     * field holds the FirestoreAttendanceRepo made by getMessageStore(). Each holder is written
     * once under its lock and then read without it. Volatile is what lets a thread on that
     * lock-free path see the finished object.
     */
    public volatile Object messageStore = new MemoizedSentinel();
    /**
     * Holds the FirestoreInstanceStore returned as AttendanceRepository by
     * getParticipantDataSource().
     */
    public volatile Object participantDataSource = new MemoizedSentinel();
    /**
     * Holds the FirestoreImageRepo returned as ImageLoader by getEventSource(); the participants
     * store and several fragments are given this same object.
     */
    public volatile Object eventSource = new MemoizedSentinel();
    /**
     * Holds the FirestoreParticipantsRepo returned as ParticipantRepository by
     * getAttendanceRepository(); it wraps the object in eventSource.
     */
    public volatile Object attendanceRepository = new MemoizedSentinel();
    /**
     * Holds one FirestoreEventsRepo, returned as EventQueries by getAccountRepository().
     */
    public volatile Object accountRepository = new MemoizedSentinel();
    /**
     * Holds a second FirestoreEventsRepo, separate from accountRepository's, because
     * getContactsRepository() calls createRepositoryBundle() on its own; it is returned as
     * EventRepository.
     */
    public volatile Object contactsRepository = new MemoizedSentinel();
    /**
     * Holds the BillingRepository made by the static getEventSettings(), which wraps the
     * FirestoreUserRepo from settingsStore.
     */
    public volatile Object eventSettings = new MemoizedSentinel();

    /**
     * Holds the FirestoreAdminRepo made by getAdminRepository(); in this code it is reached only
     * through the AdminActivityViewModel provider.
     */
    public volatile Object adminRepository = new MemoizedSentinel();

    /**
     * Source of the Application that is passed to several view models and to the view-model
     * factory, through ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Nothing is built here. Every store and provider is created on demand by the getters below,
     * so building this object costs no Firestore setup.
     */
    public ApplicationComponent(ApplicationContextModule applicationContextModule, ReScheduleNotificationsWorkerFactory module) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Gives the application a WorkerFactory backed by a two-entry map from worker class name to
     * provider. The providers build a new worker factory on each get(), not at injection time.
     */
    @Override
    public void injectATCApplication(ATCApplication application) {
        // Reads the volatile field once into a local, so the null test and the later use see the
        // same object.
        Provider<?> rescheduleNotificationsProvider = this.rescheduleNotificationsProvider;
        if (rescheduleNotificationsProvider == null) {
            // The check-and-set is not done under a lock, but a SwitchingProvider carries nothing
            // except its index. Any index-0 instance that ends up in the field therefore acts the
            // same.
            rescheduleNotificationsProvider = new SwitchingProvider<>(0);
            this.rescheduleNotificationsProvider = rescheduleNotificationsProvider;
        }
        Provider<?> removeEventProvider = this.removeEventProvider;
        if (removeEventProvider == null) {
            removeEventProvider = new SwitchingProvider<>(1);
            this.removeEventProvider = removeEventProvider;
        }
        // Two pairs of worker class name and provider.
        ImmutableMap workerFactories = ImmutableMap.of("com.dorvarex.atcloud.features.notifications.ReScheduleNotificationsWorker", rescheduleNotificationsProvider, "com.dorvarex.atcloud.livedata.repos.workers.RemoveEventWorker", removeEventProvider);
        // provideFactory wraps the map in the WorkerFactory stored on the application, and workers
        // are matched by class name string. A key that differs from the worker's real fully
        // qualified name leaves that worker without a factory. ImmutableMap.of would throw
        // IllegalArgumentException if the two keys were equal.
        application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. Its build() makes a new retained component with its own
        // lifecycle holder, while the application-level stores stay shared.
        return new ActivityRetainedCBuilder(null);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a fresh builder each time. service(...) should be called on it before build(),
        // or the injector receives null.
        return new ServiceCBuilder(null);
    }

    /**
     * The builder for the retained component takes no inputs, so build() can be called at once.
     */
    public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public ActivityRetainedCBuilder(ReScheduleNotificationsWorkerFactory module) {
        }

        @Override
        public ActivityRetainedComponent build() {
            // No caching here: every build() creates a distinct ActivityRetainedComponentImpl tied
            // to this application component as its outer instance.
            return new ActivityRetainedComponentImpl(null);
        }
    }

    /**
     * Collects the Activity and then creates the activity-level component as an inner instance of
     * the retained component it was made for.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        /**
         * Set once in the constructor. It is the retained component whose lifecycle and builders
         * the new activity component will share.
         */
        public final ActivityRetainedComponentImpl retainedComponent;

        public ActivityCBuilder(ActivityRetainedComponentImpl retainedComponent) {
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Stores the activity for build(). If this is never called, build() passes null, and
            // the last call before build() wins.
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The qualified creation retainedComponent.new binds the new ActivityInjectorImpl to
            // this builder's retained component. Through it, the injector reaches that component
            // and the application stores.
            return retainedComponent.new ActivityInjectorImpl(activity);
        }
    }

    /**
     * Builder for the service-level component. It records the Service and passes it to a new
     * ServiceInjector on build().
     */
    public final class ServiceCBuilder implements ServiceComponentBuilder {
        public Service service;

        public ServiceCBuilder(ReScheduleNotificationsWorkerFactory module) {
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            // A new ServiceInjector on each call; it receives whatever service(...) last stored,
            // or null.
            return new ServiceInjector(service);
        }
    }

    /**
     * Retained-scope component. It makes activity builders and keeps one
     * ActivityRetainedLifecycle, created on first request.
     */
    public final class ActivityRetainedComponentImpl extends BaseServiceComponent {
        /**
         * Starts as a sentinel and is replaced by the lifecycle on the first
         * getActivityRetainedLifecycle() call; volatile for the same lock-free read as the
         * application fields.
         */
        public volatile Object retainedComponent = new MemoizedSentinel();

        public ActivityRetainedComponentImpl(ReScheduleNotificationsWorkerFactory module) {
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Passes this instance so the ActivityCBuilder can create activity components bound to
            // it.
            return new ActivityCBuilder(this);
        }

        /**
         * Double-checked lazy creation. The first call creates the lifecycle under a lock on the
         * sentinel, and every later call returns the stored object without locking.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // One volatile read. Once the field no longer holds a MemoizedSentinel, this path
            // skips the lock entirely.
            Object localRetainedComponent = retainedComponent;
            if (localRetainedComponent instanceof MemoizedSentinel) {
                // Locks the sentinel object that sits in this field. Each holder gets its own new
                // MemoizedSentinel, so different holders never share a monitor.
                synchronized (localRetainedComponent) {
                    // Re-read under the lock. If threads A and B both saw the sentinel, A locks
                    // first and stores lifecycle L; B then takes the lock, reads L here, skips
                    // creation, and both return L.
                    localRetainedComponent = retainedComponent;
                    if (localRetainedComponent instanceof MemoizedSentinel) {
                        localRetainedComponent = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // Dagger's reentrantCheck throws IllegalStateException if the field was
                        // changed to some other object while this one was being made. When the
                        // field still holds the sentinel, it returns the new object.
                        DoubleCheck.reentrantCheck(retainedComponent, localRetainedComponent);
                        // Publishes the new object through the volatile field, after which no
                        // caller needs the lock.
                        retainedComponent = localRetainedComponent;
                    }
                }
            }
            // After the first creation the local holds that lifecycle object, whether it came from
            // the fast path or from inside the lock.
            return (ActivityRetainedLifecycle) localRetainedComponent;
        }

        /**
         * Activity-level component. It makes fragment builders, builds the view-model factory
         * factory, and injects NavigationMainActivity from the application stores.
         */
        public final class ActivityInjectorImpl extends BaseActivityComponent {
            public ActivityInjectorImpl(Activity activity) {
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // A new builder each time; fragment(...) must be called on it before build(), or
                // the injector gets null.
                return new FragmentCBuilder(null);
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Rebuilds the key set and a new ViewModelCBuilder on every call. Nothing is
                // cached, so each fragment calling through FragmentInjector gets an equal but
                // separate factory factory.
                Application applicationImplBase = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                // These 11 names, together with the 6 set below, make up the 17 view model keys.
                // Each name must also appear as a key in ViewModelFactories.getHiltViewModelMap(),
                // or that view model has no provider.
                String[] viewModelNames = {"com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel", "com.dorvarex.atcloud.features.metrics.MetricsFragmentViewModel", "com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel", "com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel", "com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel", "com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragmentViewModel", "com.dorvarex.atcloud.features.event.SelectOrCreateEventFragmentViewModel", "com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel", "com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel", "com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel", "com.dorvarex.atcloud.livedata.viewmodels.UserViewModel"};
                Preconditions.checkArgument(true, "the total number of elements must fit in an int");
                // Seventeen slots: six set by index below, then eleven copied after them. A
                // smaller array would make the copy throw ArrayIndexOutOfBoundsException. A larger
                // one would leave null slots, which ImmutableSet.copyOf rejects with
                // NullPointerException.
                Object[] allViewModelNames = new Object[17];
                allViewModelNames[0] = "com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel";
                allViewModelNames[1] = "com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel";
                allViewModelNames[2] = "com.dorvarex.contactspicker.ContactsPickerSharedViewModel";
                allViewModelNames[3] = "com.dorvarex.contactspicker.pickerfragment.ContactsPickerViewModel";
                allViewModelNames[4] = "com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragmentViewModel";
                allViewModelNames[5] = "com.dorvarex.atcloud.features.event.EventTabsMainFragmentViewModel";
                // Copies all eleven names from viewModelNames into slots 6 through 16, since 6 +
                // 11 = 17, right after the six names set by index.
                System.arraycopy(viewModelNames, 0, allViewModelNames, 6, 11);
                // copyOf keeps first-seen order and drops repeats, so a duplicated name would
                // shrink the set below 17 without any error. The raw cast only relabels the
                // element type; every element is already a String.
                ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(allViewModelNames);
                // The view-model factory uses this builder to set a SavedStateHandle and build a
                // ViewModelFactories component when it creates a view model.
                ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(null);
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationImplBase, viewModelKeys, viewModelCBuilder);
            }

            @Override
            public void injectNavigationMainActivity(NavigationMainActivity activity) {
                // getEventSettings is static and takes the component as an argument, hence
                // ApplicationComponent.this. The activity receives the same BillingRepository that
                // BillingViewModel, EventsViewModel and SharedEventViewModel get.
                activity.billingRepository = getEventSettings(ApplicationComponent.this);
                // The shared FirestoreImageRepo from eventSource, the same object the fragments
                // below receive.
                activity.dataSource = getEventSource();
            }

            /**
             * Builder for fragment components. It records the Fragment and gives it to a new
             * FragmentInjector on build().
             */
            public final class FragmentCBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentCBuilder(ReScheduleNotificationsWorkerFactory module) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // The last call before build() wins, and a builder built without it passes
                    // null.
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentInjector(fragment);
                }
            }

            /**
             * Fragment-level component. Each inject method sets the fragment's fields from the
             * application-level stores; the ones with empty bodies leave the fragment unchanged.
             */
            public final class FragmentInjector extends BaseViewModel {
                public FragmentInjector(Fragment fragment) {
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Delegates to the enclosing activity component, so view models requested from
                    // a fragment use the same key set and builder logic as those requested from
                    // the activity.
                    return ActivityInjectorImpl.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void injectMetricsFragment(MetricsFragment fragment) {
                    // Receives the shared FirestoreImageRepo, typed here as ImageLoader.
                    fragment.repository = getEventSource();
                }

                @Override
                public void injectMetricsFragment2(MetricsFragment2 fragment) {

                }

                @Override
                public void injectMigrationFragment(MigrationFragment fragment) {
                    // Receives the shared FirestoreUserRepo, the same object BillingViewModel,
                    // EventsViewModel, SharedEventViewModel and UserViewModel get.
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
                    // Same shared FirestoreImageRepo as the other fragments.
                    fragment.imageRepo = getEventSource();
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
                    // The ApplicationComponent.this qualifier reaches the same getter that the
                    // unqualified calls in this class reach, so the result is the same shared
                    // object.
                    fragment.imageRepo = ApplicationComponent.this.getEventSource();
                }

                @Override
                public void injectContactsPickerFragment(ContactsPickerFragment fragment) {
                    // Same shared FirestoreImageRepo instance.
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
                    // The helper field also receives the shared FirestoreImageRepo.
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
                    // Same shared FirestoreImageRepo instance.
                    fragment.imageRepo = getEventSource();
                }

                @Override
                public void injectSubscriptionFragment(SubscriptionFragment fragment) {

                }

                @Override
                public void injectAdminFragment(AdminFragment fragment) {

                }

                @Override
                public void injectRegisterAttendanceFragment(RegisterAttendanceFragment fragment) {
                    // Same shared FirestoreImageRepo instance, so attendance registration and the
                    // participants repository work on one image store.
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

            /**
             * Collects the SavedStateHandle for one view-model request and builds the
             * ViewModelFactories that will create view models for it.
             */
            public final class ViewModelCBuilder implements ViewModelComponentBuilder {
                public SavedStateHandle savedStateHandle;

                public ViewModelCBuilder(ReScheduleNotificationsWorkerFactory module) {
                }

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    // Stores the handle for build(). If it is never called, SharedEventViewModel
                    // is constructed with a null handle.
                    this.savedStateHandle = handle;
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Each build() makes a new ViewModelFactories, so its provider fields and
                    // their lazy creation belong to that handle alone.
                    return new ViewModelFactories(savedStateHandle, null);
                }
            }
        }

        /**
         * One instance per saved-state handle. Providers are created on the first call to
         * getHiltViewModelMap() and reused afterwards. The handle is passed only to SharedEventViewModel.
         */
        public final class ViewModelFactories extends BaseDialog {
            /**
             * Read only by case 14 of ViewModelSwitchingProvider, when building
             * SharedEventViewModel.
             */
            public final SavedStateHandle savedStateHandle;
            /**
             * Every provider field below stays null until getHiltViewModelMap() first runs on this
             * instance. The index it receives there is fixed and picks its case in
             * ViewModelSwitchingProvider.get().
             */
            public volatile Provider<AdminActivityViewModel> adminActivityViewModelProvider;
            public volatile Provider<BillingViewModel> billingViewModelProvider;
            public volatile Provider<ContactsPickerSharedViewModel> contactsPickerSharedViewModelProvider;
            public volatile Provider<ContactsPickerViewModel> contactsPickerViewModelProvider;
            public volatile Provider<EventManagementEditCreateFragmentViewModel> eventManagementEditCreateFragmentViewModelProvider;
            public volatile Provider<EventTabsMainFragmentViewModel> eventTabsMainFragmentViewModelProvider;
            public volatile Provider<EventsViewModel> eventsViewModelProvider;
            public volatile Provider<MetricsFragmentViewModel> metricsFragmentViewModelProvider;
            public volatile Provider<MigrationFragmentViewModel> migrationFragmentViewModelProvider;
            public volatile Provider<NewInstanceWizardDialogViewModel> newInstanceWizardDialogViewModelProvider;
            public volatile Provider<ParseAndSelectEventsFragmentViewModel> parseAndSelectEventsFragmentViewModelProvider;
            public volatile Provider<ParticipantsOverviewFragmentViewModel> participantsOverviewFragmentViewModelProvider;
            public volatile Provider<SelectOrCreateEventFragmentViewModel> selectOrCreateEventFragmentViewModelProvider;
            public volatile Provider<SendMessageFragmentViewModel> sendMessageFragmentViewModelProvider;
            public volatile Provider<SharedEventViewModel> sharedEventViewModelProvider;
            public volatile Provider<SpreadsheetPickWorksheetFragmentViewModel> spreadsheetPickWorksheetFragmentViewModelProvider;
            public volatile Provider<UserViewModel> userViewModelProvider;

            public ViewModelFactories(SavedStateHandle savedStateHandle, ReScheduleNotificationsWorkerFactory module) {
                this.savedStateHandle = savedStateHandle;
            }

            /**
             * Returns a new 17-entry map on every call, keyed by class name. On the first call all
             * 17 fields are null, so providers with indexes 0 through 16 are created in key order.
             * Later calls reuse those providers but still build a fresh ImmutableMap.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // 17 must match the number of entries added below. It is also the same count as
                // the key list in ActivityInjectorImpl.getHiltInternalFactoryFactory().
                ImmutableMap.Builder<String, Provider<ViewModel>> builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(17);
                // Same pattern for each entry: read the field into a local, create and store a
                // provider if it is null, then add it to the map. The check is not locked, but a
                // provider holds only its index, so any instance in the field behaves the same.
                Provider adminActivityViewModelProvider = this.adminActivityViewModelProvider;
                if (adminActivityViewModelProvider == null) {
                    adminActivityViewModelProvider = new ViewModelSwitchingProvider<>(0);
                    this.adminActivityViewModelProvider = adminActivityViewModelProvider;
                }
                // Each key must name the class that its index builds. Here index 0 maps to case 0,
                // which returns an AdminActivityViewModel. A mismatch would hand the caller the
                // wrong type, failing only when the result is used.
                builderWithExpectedSize.put("com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel", adminActivityViewModelProvider);
                Provider billingViewModelProvider = this.billingViewModelProvider;
                if (billingViewModelProvider == null) {
                    billingViewModelProvider = new ViewModelSwitchingProvider<>(1);
                    this.billingViewModelProvider = billingViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel", billingViewModelProvider);
                Provider contactsPickerSharedViewModelProvider = this.contactsPickerSharedViewModelProvider;
                if (contactsPickerSharedViewModelProvider == null) {
                    contactsPickerSharedViewModelProvider = new ViewModelSwitchingProvider<>(2);
                    this.contactsPickerSharedViewModelProvider = contactsPickerSharedViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.contactspicker.ContactsPickerSharedViewModel", contactsPickerSharedViewModelProvider);
                Provider contactsPickerViewModelProvider = this.contactsPickerViewModelProvider;
                if (contactsPickerViewModelProvider == null) {
                    contactsPickerViewModelProvider = new ViewModelSwitchingProvider<>(3);
                    this.contactsPickerViewModelProvider = contactsPickerViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.contactspicker.pickerfragment.ContactsPickerViewModel", contactsPickerViewModelProvider);
                Provider eventManagementEditCreateFragmentViewModelProvider = this.eventManagementEditCreateFragmentViewModelProvider;
                if (eventManagementEditCreateFragmentViewModelProvider == null) {
                    eventManagementEditCreateFragmentViewModelProvider = new ViewModelSwitchingProvider<>(4);
                    this.eventManagementEditCreateFragmentViewModelProvider = eventManagementEditCreateFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragmentViewModel", eventManagementEditCreateFragmentViewModelProvider);
                Provider eventTabsMainFragmentViewModelProvider = this.eventTabsMainFragmentViewModelProvider;
                if (eventTabsMainFragmentViewModelProvider == null) {
                    eventTabsMainFragmentViewModelProvider = new ViewModelSwitchingProvider<>(5);
                    this.eventTabsMainFragmentViewModelProvider = eventTabsMainFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.event.EventTabsMainFragmentViewModel", eventTabsMainFragmentViewModelProvider);
                Provider eventsViewModelProvider = this.eventsViewModelProvider;
                if (eventsViewModelProvider == null) {
                    eventsViewModelProvider = new ViewModelSwitchingProvider<>(6);
                    this.eventsViewModelProvider = eventsViewModelProvider;
                }
                // Index 6 selects the case that builds EventsViewModel with seven dependencies,
                // most of them shared stores.
                builderWithExpectedSize.put("com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel", eventsViewModelProvider);
                Provider metricsFragmentViewModelProvider = this.metricsFragmentViewModelProvider;
                if (metricsFragmentViewModelProvider == null) {
                    metricsFragmentViewModelProvider = new ViewModelSwitchingProvider<>(7);
                    this.metricsFragmentViewModelProvider = metricsFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.metrics.MetricsFragmentViewModel", metricsFragmentViewModelProvider);
                Provider migrationFragmentViewModelProvider = this.migrationFragmentViewModelProvider;
                if (migrationFragmentViewModelProvider == null) {
                    migrationFragmentViewModelProvider = new ViewModelSwitchingProvider<>(8);
                    this.migrationFragmentViewModelProvider = migrationFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel", migrationFragmentViewModelProvider);
                Provider newInstanceWizardDialogViewModelProvider = this.newInstanceWizardDialogViewModelProvider;
                if (newInstanceWizardDialogViewModelProvider == null) {
                    newInstanceWizardDialogViewModelProvider = new ViewModelSwitchingProvider<>(9);
                    this.newInstanceWizardDialogViewModelProvider = newInstanceWizardDialogViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.instances.NewInstanceWizardDialogViewModel", newInstanceWizardDialogViewModelProvider);
                Provider parseAndSelectEventsFragmentViewModelProvider = this.parseAndSelectEventsFragmentViewModelProvider;
                if (parseAndSelectEventsFragmentViewModelProvider == null) {
                    parseAndSelectEventsFragmentViewModelProvider = new ViewModelSwitchingProvider<>(10);
                    this.parseAndSelectEventsFragmentViewModelProvider = parseAndSelectEventsFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel", parseAndSelectEventsFragmentViewModelProvider);
                Provider participantsOverviewFragmentViewModelProvider = this.participantsOverviewFragmentViewModelProvider;
                if (participantsOverviewFragmentViewModelProvider == null) {
                    participantsOverviewFragmentViewModelProvider = new ViewModelSwitchingProvider<>(11);
                    this.participantsOverviewFragmentViewModelProvider = participantsOverviewFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragmentViewModel", participantsOverviewFragmentViewModelProvider);
                Provider selectOrCreateEventFragmentViewModelProvider = this.selectOrCreateEventFragmentViewModelProvider;
                if (selectOrCreateEventFragmentViewModelProvider == null) {
                    selectOrCreateEventFragmentViewModelProvider = new ViewModelSwitchingProvider<>(12);
                    this.selectOrCreateEventFragmentViewModelProvider = selectOrCreateEventFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.event.SelectOrCreateEventFragmentViewModel", selectOrCreateEventFragmentViewModelProvider);
                Provider sendMessageFragmentViewModelProvider = this.sendMessageFragmentViewModelProvider;
                if (sendMessageFragmentViewModelProvider == null) {
                    sendMessageFragmentViewModelProvider = new ViewModelSwitchingProvider<>(13);
                    this.sendMessageFragmentViewModelProvider = sendMessageFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.shared.SendMessageFragmentViewModel", sendMessageFragmentViewModelProvider);
                Provider sharedEventViewModelProvider = this.sharedEventViewModelProvider;
                if (sharedEventViewModelProvider == null) {
                    sharedEventViewModelProvider = new ViewModelSwitchingProvider<>(14);
                    this.sharedEventViewModelProvider = sharedEventViewModelProvider;
                }
                // Index 14 belongs to SharedEventViewModel, the one case that reads this
                // instance's savedStateHandle.
                builderWithExpectedSize.put("com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel", sharedEventViewModelProvider);
                Provider spreadsheetPickWorksheetFragmentViewModelProvider = this.spreadsheetPickWorksheetFragmentViewModelProvider;
                if (spreadsheetPickWorksheetFragmentViewModelProvider == null) {
                    spreadsheetPickWorksheetFragmentViewModelProvider = new ViewModelSwitchingProvider<>(15);
                    this.spreadsheetPickWorksheetFragmentViewModelProvider = spreadsheetPickWorksheetFragmentViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragmentViewModel", spreadsheetPickWorksheetFragmentViewModelProvider);
                Provider userViewModelProvider = this.userViewModelProvider;
                if (userViewModelProvider == null) {
                    userViewModelProvider = new ViewModelSwitchingProvider<>(16);
                    this.userViewModelProvider = userViewModelProvider;
                }
                builderWithExpectedSize.put("com.dorvarex.atcloud.livedata.viewmodels.UserViewModel", userViewModelProvider);
                // build() throws IllegalArgumentException if any key repeats. Keys that are
                // present here but missing from the factory's key set are simply never looked up.
                return builderWithExpectedSize.build();
            }

            /**
             * One class with a switch stands in for 17 separate providers. Each get() builds a new
             * view model, while the stores passed in are the outer component's memoized instances.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {
                public final int index;

                public ViewModelSwitchingProvider(int index) {
                    this.index = index;
                }

                @Override
                public T get() {
                    // The index comes from getHiltViewModelMap(), which assigns 0 through 16; each
                    // value matches one case below.
                    switch (index) {
                        case 0: {
                            // The first call can create, under nested locks, the admin
                            // repository's four dependencies before the admin repository itself.
                            FirestoreAdminRepo adminEventUseCases = getAdminRepository();
                            return (T) new AdminActivityViewModel(adminEventUseCases);
                        }

                        case 1: {
                            // A fresh lookup through the context module on each call; the same
                            // lookup is repeated in cases 6, 8, 10 and 15.
                            Application applicationImplBase = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                            FirestoreUserRepo outcoming = getSettingsStore();
                            // The shared BillingRepository. It wraps the same FirestoreUserRepo
                            // that is passed as the second argument here.
                            BillingRepository mergedStore2 = getEventSettings(ApplicationComponent.this);
                            return (T) new BillingViewModel(applicationImplBase, outcoming, mergedStore2);
                        }

                        case 2:
                            // Cases 2, 3, 4, 5, 7, 11 and 12 take no dependencies and call only
                            // the no-argument constructor.
                            return (T) new ContactsPickerSharedViewModel();

                        case 3:
                            return (T) new ContactsPickerViewModel();

                        case 4:
                            return (T) new EventManagementEditCreateFragmentViewModel();

                        case 5:
                            return (T) new EventTabsMainFragmentViewModel();

                        case 6: {
                            Application applicationImplBase2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                            FirestoreUserRepo userRepo2 = getSettingsStore();
                            // EventsViewModel gets two different FirestoreEventsRepo objects: this
                            // one from accountRepository, typed EventQueries, and the one from
                            // getContactsRepository(), typed EventRepository. Both were built over
                            // the same four stores.
                            EventQueries repository = getAccountRepository();
                            ParticipantRepository attendanceRepository = getAttendanceRepository();
                            AttendanceRepository participantDataSource = getParticipantDataSource();
                            EventRepository repository2 = getContactsRepository();
                            BillingRepository mergedStore3 = getEventSettings(ApplicationComponent.this);
                            // Seven arguments, passed in the order the EventsViewModel constructor
                            // takes them. The local variable names differ from the getter names,
                            // so match by type when changing this call.
                            return (T) new EventsViewModel(applicationImplBase2, userRepo2, repository, attendanceRepository, participantDataSource, repository2, mergedStore3);
                        }

                        case 7:
                            return (T) new MetricsFragmentViewModel();

                        case 8: {
                            Application applicationImplBase3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                            return (T) new MigrationFragmentViewModel(applicationImplBase3);
                        }

                        case 9: {
                            AttendanceRepository participantDataSource2 = getParticipantDataSource();
                            // Shares the FirestoreInstanceStore with EventsViewModel,
                            // SharedEventViewModel and the admin repository.
                            return (T) new NewInstanceWizardDialogViewModel(participantDataSource2);
                        }

                        case 10: {
                            Application applicationImplBase4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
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
                            // Gets the shared FirestoreAttendanceRepo, FirestoreParticipantsRepo
                            // and the accountRepository bundle, not the contactsRepository one.
                            return (T) new SendMessageFragmentViewModel(attendance, participants, repository3);
                        }

                        case 14: {
                            // The handle set on the ViewModelCBuilder that created this
                            // ViewModelFactories, or null if savedStateHandle(...) was never
                            // called.
                            SavedStateHandle savedStateHandle = ViewModelFactories.this.savedStateHandle;
                            ImageLoader imageRepository = getEventSource();
                            EventQueries repository4 = getAccountRepository();
                            AttendanceRepository participantDataSource3 = getParticipantDataSource();
                            FirestoreAttendanceRepo attendance2 = getMessageStore();
                            EventRepository contactRepository = getContactsRepository();
                            ParticipantRepository participantRepository = getAttendanceRepository();
                            FirestoreUserRepo userRepository = getSettingsStore();
                            BillingRepository billingRepository = getEventSettings(ApplicationComponent.this);
                            // Nine dependencies in constructor order. Apart from the handle, all
                            // are application-level memoized instances, so two
                            // SharedEventViewModel objects share the same stores.
                            return (T) new SharedEventViewModel(savedStateHandle, imageRepository, repository4, participantDataSource3, attendance2, contactRepository, participantRepository, userRepository, billingRepository);
                        }

                        case 15: {
                            Application applicationImplBase5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
                            return (T) new SpreadsheetPickWorksheetFragmentViewModel(applicationImplBase5);
                        }

                        case 16: {
                            FirestoreUserRepo repository5 = getSettingsStore();
                            ImageLoader imageRepository2 = getEventSource();
                            // Receives the shared user store and the shared FirestoreImageRepo.
                            return (T) new UserViewModel(repository5, imageRepository2);
                        }

                        default:
                            // Reached only if an index outside 0 to 16 is used; the AssertionError
                            // carries that index.
                            throw new AssertionError(index);
                    }
                }
            }
        }
    }

    /**
     * Provider for the two worker factories, selected by the index that injectATCApplication gives
     * it.
     */
    public final class SwitchingProvider<T> implements Provider<T> {
        public final int index;

        public SwitchingProvider(int index) {
            this.index = index;
        }

        /**
         * Each get() builds a new worker factory bound to this component, so the factory can reach
         * the same memoized stores through it.
         */
        @Override
        public T get() {
            switch (index) {
                case 0:
                    return (T) new ReScheduleNotificationsWorkerFactory(ApplicationComponent.this);

                case 1:
                    return (T) new RemoveEventWorkerFactory(ApplicationComponent.this);

                default:
                    // Any index other than 0 or 1 throws AssertionError carrying that index.
                    throw new AssertionError(index);
            }
        }
    }

    /**
     * The export service gets the shared EventRepository instance, which is the one held in
     * contactsRepository.
     */
    public final class ServiceInjector extends BaseScreen {
        public ServiceInjector(Service service) {
        }

        @Override
        public void injectExportFileService(ExportFileService service) {
            // The first call can create the bundle and, inside its lock, the four stores it wraps.
            service.repo = getContactsRepository();
        }
    }

    /**
     * Static, with the component passed explicitly, but it follows the same double-checked
     * pattern. BillingRepository needs the FirestoreUserRepo, so getSettingsStore() runs while
     * this holder's lock is held. The settings lock is therefore taken inside the billing lock,
     * which follows the dependency order.
     */
    public static BillingRepository getEventSettings(ApplicationComponent ref) {
        Object localEventSettings = ref.eventSettings;
        if (localEventSettings instanceof MemoizedSentinel) {
            synchronized (localEventSettings) {
                localEventSettings = ref.eventSettings;
                if (localEventSettings instanceof MemoizedSentinel) {
                    localEventSettings = new BillingRepository(ref.getSettingsStore());
                    // Throws IllegalStateException if eventSettings was set to another object
                    // while the BillingRepository was being built.
                    DoubleCheck.reentrantCheck(ref.eventSettings, localEventSettings);
                    ref.eventSettings = localEventSettings;
                }
            }
        }
        return (BillingRepository) localEventSettings;
    }

    /**
     * Leaf store with no dependencies. It is created with a no-argument constructor on first use
     * and then shared by the billing repository, the bundles, several view models and
     * MigrationFragment.
     */
    public final FirestoreUserRepo getSettingsStore() {
        Object localSettingsStore = settingsStore;
        if (localSettingsStore instanceof MemoizedSentinel) {
            // Locks this field's own sentinel; a thread that waited here re-reads the field and
            // returns the object the first thread stored.
            synchronized (localSettingsStore) {
                localSettingsStore = settingsStore;
                if (localSettingsStore instanceof MemoizedSentinel) {
                    localSettingsStore = new FirestoreUserRepo();
                    DoubleCheck.reentrantCheck(settingsStore, localSettingsStore);
                    settingsStore = localSettingsStore;
                }
            }
        }
        return (FirestoreUserRepo) localSettingsStore;
    }

    /**
     * Leaf store, created once with no arguments. The bundles, the admin repository and the
     * message and shared-event view models use it.
     */
    public final FirestoreAttendanceRepo getMessageStore() {
        Object localMessageStore = messageStore;
        if (localMessageStore instanceof MemoizedSentinel) {
            synchronized (localMessageStore) {
                localMessageStore = messageStore;
                if (localMessageStore instanceof MemoizedSentinel) {
                    localMessageStore = new FirestoreAttendanceRepo();
                    DoubleCheck.reentrantCheck(messageStore, localMessageStore);
                    messageStore = localMessageStore;
                }
            }
        }
        return (FirestoreAttendanceRepo) localMessageStore;
    }

    /**
     * Creates a FirestoreInstanceStore and returns it as AttendanceRepository; it is a leaf with
     * no dependencies.
     */
    public final AttendanceRepository getParticipantDataSource() {
        Object localParticipantDataSource = participantDataSource;
        if (localParticipantDataSource instanceof MemoizedSentinel) {
            synchronized (localParticipantDataSource) {
                localParticipantDataSource = participantDataSource;
                if (localParticipantDataSource instanceof MemoizedSentinel) {
                    localParticipantDataSource = new FirestoreInstanceStore();
                    DoubleCheck.reentrantCheck(participantDataSource, localParticipantDataSource);
                    participantDataSource = localParticipantDataSource;
                }
            }
        }
        return (AttendanceRepository) localParticipantDataSource;
    }

    /**
     * Creates a FirestoreImageRepo and returns it as ImageLoader. It is a leaf, and
     * getAttendanceRepository() builds on it.
     */
    public final ImageLoader getEventSource() {
        Object localEventSource = eventSource;
        if (localEventSource instanceof MemoizedSentinel) {
            synchronized (localEventSource) {
                localEventSource = eventSource;
                if (localEventSource instanceof MemoizedSentinel) {
                    localEventSource = new FirestoreImageRepo();
                    DoubleCheck.reentrantCheck(eventSource, localEventSource);
                    eventSource = localEventSource;
                }
            }
        }
        return (ImageLoader) localEventSource;
    }

    /**
     * Depends on getEventSource(). On a cold start the first call creates the FirestoreImageRepo
     * first, then the FirestoreParticipantsRepo that wraps it.
     */
    public final ParticipantRepository getAttendanceRepository() {
        Object localAttendanceRepository = attendanceRepository;
        if (localAttendanceRepository instanceof MemoizedSentinel) {
            synchronized (localAttendanceRepository) {
                localAttendanceRepository = attendanceRepository;
                if (localAttendanceRepository instanceof MemoizedSentinel) {
                    // getEventSource() runs while this holder's lock is held. The nested lock
                    // belongs to eventSource's own sentinel, so the two holders never share a
                    // monitor.
                    localAttendanceRepository = new FirestoreParticipantsRepo(getEventSource());
                    DoubleCheck.reentrantCheck(attendanceRepository, localAttendanceRepository);
                    attendanceRepository = localAttendanceRepository;
                }
            }
        }
        return (ParticipantRepository) localAttendanceRepository;
    }

    /**
     * Not memoized: each call makes a new FirestoreEventsRepo over the four shared stores. Java
     * evaluates the arguments left to right, so a cold call creates the settings store, message
     * store, instance store, image repo and participants repo in that order.
     */
    public final FirestoreEventsRepo createRepositoryBundle() {
        return new FirestoreEventsRepo(getSettingsStore(),
                getMessageStore(),
                getParticipantDataSource(),
                getAttendanceRepository());
    }

    /**
     * Memoizes one result of createRepositoryBundle() in accountRepository. The view models that
     * take EventQueries, and the admin repository, receive this object.
     */
    public final EventQueries getAccountRepository() {
        Object localAccountRepo = accountRepository;
        if (localAccountRepo instanceof MemoizedSentinel) {
            synchronized (localAccountRepo) {
                localAccountRepo = accountRepository;
                if (localAccountRepo instanceof MemoizedSentinel) {
                    // The bundle and any of its missing stores are created while this holder's
                    // lock is held, each under its own lock.
                    localAccountRepo = createRepositoryBundle();
                    DoubleCheck.reentrantCheck(accountRepository, localAccountRepo);
                    accountRepository = localAccountRepo;
                }
            }
        }
        return (EventQueries) localAccountRepo;
    }

    /**
     * Memoizes a separate result of createRepositoryBundle() in contactsRepository.
     * EventsViewModel, SharedEventViewModel and ExportFileService receive this object, which is
     * distinct from the accountRepository one.
     */
    public final EventRepository getContactsRepository() {
        Object localContactsRepo = contactsRepository;
        if (localContactsRepo instanceof MemoizedSentinel) {
            synchronized (localContactsRepo) {
                localContactsRepo = contactsRepository;
                if (localContactsRepo instanceof MemoizedSentinel) {
                    localContactsRepo = createRepositoryBundle();
                    DoubleCheck.reentrantCheck(contactsRepository, localContactsRepo);
                    contactsRepository = localContactsRepo;
                }
            }
        }
        return (EventRepository) localContactsRepo;
    }

    /**
     * Builds the FirestoreAdminRepo on first use from the account bundle and three shared stores,
     * all fetched while this holder's lock is held.
     */
    private FirestoreAdminRepo getAdminRepository() {
        Object localAdminRepository = adminRepository;
        if (localAdminRepository instanceof MemoizedSentinel) {
            synchronized (localAdminRepository) {
                localAdminRepository = adminRepository;
                if (localAdminRepository instanceof MemoizedSentinel) {
                    // The dependencies are fetched in this order. On a cold start
                    // getAccountRepository() already creates the message store, instance store and
                    // participants repo, so the next three calls just return them.
                    EventQueries repo1 = getAccountRepository();
                    FirestoreAttendanceRepo repo3 = getMessageStore();
                    AttendanceRepository repo4 = getParticipantDataSource();
                    ParticipantRepository repo5 = getAttendanceRepository();
                    // Constructor argument order is account bundle, message store, instance store,
                    // participants repo.
                    localAdminRepository = new FirestoreAdminRepo(repo1, repo3, repo4, repo5);
                    DoubleCheck.reentrantCheck(adminRepository, localAdminRepository);
                    adminRepository = localAdminRepository;
                }
            }
        }
        // Once the first creation has finished, every caller gets the same FirestoreAdminRepo.
        return (FirestoreAdminRepo) localAdminRepository;
    }

}
