package app.base;

import com.dorvarex.atcloud.application.ATCApplication;

/**
 * Implemented by BaseComponent; ATCBaseApplication.onCreate calls initialize on its container's
 * object.
 */
public interface AppInitializer {
    void initialize(ATCApplication application);
}
