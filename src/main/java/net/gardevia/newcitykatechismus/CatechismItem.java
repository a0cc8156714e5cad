/*
 * Wraps one Question as a row for a FlexibleAdapter list, grouped under a CatechismHeaderItem
 * section header passed to the superclass. Row identity rests only on the question's Nr, which
 * both equals and hashCode use. The adapter calls createViewHolder on a view built from
 * getLayoutRes, then bindViewHolder fills its number and text views.
 */
package net.gardevia.newcitykatechismus;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import net.gardevia.newcitykatechismus.models.Question;

public class CatechismItem extends AbstractSectionableItem<CatechismItem.ViewHolder, CatechismHeaderItem> {

    private Question mQuestion;

    public CatechismItem(Question question, CatechismHeaderItem header) {
        super(header);
        mQuestion = question;
    }

    public Question getQuestion() {
        return mQuestion;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CatechismItem) {
            CatechismItem inItem = (CatechismItem) o;
            // Items with the same question Nr are equal even if their headers or question texts
            // differ; hashCode returns that same Nr, so equal items also hash alike.
            return this.mQuestion.Nr == inItem.mQuestion.Nr;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mQuestion.Nr;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        // The number gets a trailing dot, so question 5 shows as "5.".
        holder.itemNrView.setText(mQuestion.Nr + ".");
        holder.itemTextView.setText(mQuestion.Question);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.navigation_item;
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data labels may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    public static class ViewHolder extends FlexibleViewHolder {
        public TextView itemNrView;
        public TextView itemTextView;

        public ViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            // Both ids must exist in the navigation_item layout, or these fields stay null and
            // binding a row fails.
            itemNrView = v.findViewById(R.id.itemNr);
            itemTextView = v.findViewById(R.id.itemText);
        }
    }

}
