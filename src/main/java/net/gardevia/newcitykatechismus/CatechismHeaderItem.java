/*
 * Sticky header row for the navigation list, one for each catechism part. The constructor resolves
 * the headline (the "part" string formatted with the number) and the part's subtitle.
 * bindViewHolder writes both into the row and sets the row background's drawable level to the part
 * number, the same level the activity gives its bottom bar. Headers are compared by part number,
 * so two headers built for the same part count as equal.
 */
package net.gardevia.newcitykatechismus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class CatechismHeaderItem extends AbstractHeaderItem<CatechismHeaderItem.HeaderViewHolder> {

    private Context mContext;
    private int mPartNr;
    private String mHeadline;
    private String mSubline;

    public CatechismHeaderItem(Context context, int partNr) {
        mContext = context;
        mPartNr = partNr;
        mHeadline = context.getString(R.string.part, mPartNr);
        // Part numbers are 1-based and the title array is 0-based, so part 1 takes the first
        // entry; a part number outside 1 to the array length throws.
        mSubline = mContext.getResources().getStringArray(R.array.part_titles)[mPartNr - 1];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CatechismHeaderItem && mPartNr == ((CatechismHeaderItem)obj).mPartNr;
    }

    @Override
    public int hashCode() {
        return mPartNr;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.navigation_header_item;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        holder.getContentView().getBackground().setLevel(mPartNr);
        holder.headlineView.setText(mHeadline);
        holder.sublineView.setText(mSubline);
    }

    public static class HeaderViewHolder extends FlexibleViewHolder {

        public TextView headlineView;
        public TextView sublineView;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true argument marks the holder as a sticky header, matching the sticky header
            // mode the activity enables on the adapter.
            super(view, adapter, true);
            headlineView = view.findViewById(R.id.headline);
            sublineView = view.findViewById(R.id.subline);
        }

    }
}
