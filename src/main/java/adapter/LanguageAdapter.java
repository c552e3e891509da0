package adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.model.DisplayOptions;

import remote.control.ac.air.conditioner.universal.R;

public final class LanguageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public LanguageAdapter(ArrayList arrayList) {
        super(R.layout.item_language, arrayList);
    }

    @Override // BaseQuickAdapter
    public final void convert(BaseViewHolder holder, Object object) {
        DisplayOptions item = (DisplayOptions) object;
        holder.setText(R.id.text, item.label);
        holder.setImageResource(R.id.img, item.flagResId);
        ((RadioButton) holder.getView(R.id.radiobutton)).setChecked(item.enabled);
    }
}
