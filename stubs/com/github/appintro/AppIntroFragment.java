// Stand-in for AppIntro's standard slide (not served): title, image and description on the slide's colour.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.github.appintro.model.SliderPage;

/**
 * Builds the slide in code rather than from the library's layout: a centred column of title, image
 * and description on the background colour, with no image when its id is 0.
 */
public class AppIntroFragment extends Fragment {
    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putCharSequence("title", page.getTitle());
        args.putCharSequence("description", page.getDescription());
        args.putInt("imageDrawable", page.getImageDrawable());
        args.putInt("backgroundColor", page.getBackgroundColor());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout slide = new LinearLayout(requireContext());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setBackgroundColor(args.getInt("backgroundColor"));
        TextView title = new TextView(requireContext());
        title.setText(args.getCharSequence("title"));
        slide.addView(title);
        ImageView image = new ImageView(requireContext());
        if (args.getInt("imageDrawable") != 0) {
            image.setImageResource(args.getInt("imageDrawable"));
        }
        slide.addView(image);
        TextView description = new TextView(requireContext());
        description.setText(args.getCharSequence("description"));
        slide.addView(description);
        return slide;
    }
}
