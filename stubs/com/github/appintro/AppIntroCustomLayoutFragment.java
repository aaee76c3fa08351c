// Stand-in for AppIntro's custom-layout slide (not served): shows the layout it is given.
package com.github.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/**
 * Inflates the given layout without attaching it, keeping the resource id in the arguments Bundle.
 */
public class AppIntroCustomLayoutFragment extends Fragment {
    public static AppIntroCustomLayoutFragment newInstance(int layoutResId) {
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        AppIntroCustomLayoutFragment fragment = new AppIntroCustomLayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt("layoutResId"), container, false);
    }
}
