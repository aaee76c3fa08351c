package com.bumptech.glide;

import android.content.Context;
import com.dorvarex.atcloud.app.MyAppGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from MyAppGlideModule (no processor runs in this build): Glide looks this
 * class up by name and applies the app's module, which lets it load images from Storage references.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
