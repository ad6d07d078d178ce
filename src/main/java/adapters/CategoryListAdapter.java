/*
 * Spinner adapter over category names that shows each name in R.id.category_name of item_category.
 * In the open drop-down only, it colours the row at selectedPosition as selected and every other
 * row as unselected.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ZalvaLin.Magic5Pro.R;

import java.util.List;

/** The online tab's category spinner; the row at selectedPosition is marked in the drop-down. */
public final class CategoryListAdapter extends ArrayAdapter<String> {
    /**
     * Defaults to 0, the first row. The adapter never reads the spinner, so whoever changes the
     * selection must also update this field.
     */
    public int selectedPosition = 0;

    public CategoryListAdapter(Context context, List<String> categories) {
        super(context, R.layout.item_category, R.id.category_name, categories);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Both colours are set on every call because convertView may be a recycled row that still
        // carries the other background.
        view.setBackgroundResource(position == this.selectedPosition ? R.color.category_selected : R.color.category_unselected);
        return view;
    }
}
