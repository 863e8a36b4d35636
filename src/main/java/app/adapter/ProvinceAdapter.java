/*
 * Shows provinces in a spinner-style list, one name per item_province_and_district row. getView
 * reuses rows through a holder kept in the view's tag, so the name view is looked up only when a
 * row is first inflated. Drop-down rows come from ArrayAdapter's default handling of the passed
 * resource id.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.Province;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

public class ProvinceAdapter extends ArrayAdapter<Province> {
    public List<Province> provinces;
    public LayoutInflater inflater;

    public ProvinceAdapter(Context context, int textViewResourceId, List<Province> provinces) {
        super(context, textViewResourceId, provinces);
        this.provinces = provinces;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Province province = provinces.get(position);
        ProvinceViewHolder holder = null;
        // A null convertView means a fresh row; otherwise the holder stored in its tag is reused.
        if (convertView == null) {
            holder = new ProvinceViewHolder();
            convertView = inflater.inflate(R.layout.item_province_and_district, parent, false);
            holder.name = convertView.findViewById(R.id.tvWalletSelectorItemName);
            SimpleDraweeView logo = convertView.findViewById(R.id.ivWalletSelectorItemLogo);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }

        // Set on every call so a recycled row drops its old text; a null name is shown as the text
        // "null".
        holder.name.setText(String.format(Locale.getDefault(), "%s", province.getName()));
        return convertView;
    }

    /**
     * Holds only the name view, which is all that getView updates.
     */
    public static class ProvinceViewHolder {
        public TextView name;
    }
}
