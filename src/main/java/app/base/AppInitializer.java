package app.base;

import com.dorvarex.atcloud.application.ATCApplication;

/**
 * Implemented by BaseComponent; ATCBaseApplication.onCreate calls injectATCApplication on its
 * container's object.
 */
public interface AppInitializer {
    void injectATCApplication(ATCApplication application);
}
