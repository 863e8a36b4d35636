/*
 * Bill-category adapter for a spinner-style list, which draws each item with a name and a
 * SimpleDraweeView logo from item_business_drop_down. getView reuses rows through a holder stored
 * in the view's tag. The drop-down list is left to ArrayAdapter's own view, built from the passed
 * resource id.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

public class BillCategoryAdapter extends ArrayAdapter<BillCategories.BillCategory> {
    public List<BillCategories.BillCategory> categories;
    public LayoutInflater inflater;

    public BillCategoryAdapter(Context context, int textViewResourceId, List<BillCategories.BillCategory> categories) {
        super(context, textViewResourceId, categories);
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillCategories.BillCategory category = categories.get(position);
        BillCategoryViewHolder holder = null;
        // A new row is inflated and its two child views are looked up once; a recycled row carries
        // its holder in the tag, so reuse skips the lookups.
        if (convertView == null) {
            holder = new BillCategoryViewHolder();
            convertView = inflater.inflate(R.layout.item_business_drop_down, parent, false);
            holder.name = convertView.findViewById(R.id.tvWalletSelectorItemName);
            holder.logo = convertView.findViewById(R.id.ivWalletSelectorItemLogo);
            convertView.setTag(holder);
        } else {
            holder = (BillCategoryViewHolder) convertView.getTag();
        }

        // Both fields are set on every call, which overwrites whatever a recycled row showed
        // before; a null name is shown as the text "null".
        holder.name.setText(String.format(Locale.getDefault(), "%s", category.getName()));
        // The logo is loaded from the category's image value as a URI string.
        holder.logo.setImageURI(category.getImage());
        return convertView;
    }

    public static class BillCategoryViewHolder {
        public TextView name;
        public SimpleDraweeView logo;
    }
}
