// Stand-in for LicenseAdapter's list adapter (not served): one row per library, "name (author)" over its licence name.
package net.yslibrary.licenseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Rows here never expand to show the licence text, as the library's rows do.
 */
public class LicenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Library> libraries;

    public LicenseAdapter(List<Library> libraries) {
        this.libraries = libraries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Library library = libraries.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(library.getName() + " (" + library.getAuthor() + ")");
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(library.getLicenseName());
    }

    @Override
    public int getItemCount() {
        return libraries.size();
    }
}
