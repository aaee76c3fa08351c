/*
 * Contract that HiltAdminFragment casts its generated component to, for injecting an
 * AdminFragment.
 */
package app.admin.hooks;

import com.dorvarex.atcloud.admin.AdminFragment;

public  interface  AdminFragmentInjector  {

    void  injectAdminFragment(AdminFragment adminFragment);
}
