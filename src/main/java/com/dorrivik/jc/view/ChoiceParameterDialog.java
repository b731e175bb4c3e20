/*
 * Builds one row of value views per spec from Param and keeps the chosen value for each spec in
 * chosen. After every tap, refresh works out again which views are selected and enabled, which SKU
 * matches, and what the header shows. match walks the SKU list in order, so when several fit, the
 * first in stock wins. setSelectedListener must be called before the dialog is shown, because taps
 * call the listener without a check.
 */
package com.dorrivik.jc.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.jc.R;
import com.dorrivik.jc.bean.Param;
import com.dorrivik.jc.utils.GlideUtil;
import com.dorrivik.jc.utils.StringUtil;
import com.dorrivik.jc.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec dialog at the bottom of the screen: the product's icon, price and stock, a row of values
 * per spec, the quantity and 立即购买. A value that no SKU in stock has together with the values
 * already chosen can't be chosen; once every spec has a value, that SKU's price, stock and image
 * show. Type 0 adds to the cart (the confirm is reported with type "1"), type 1 buys ("2").
 */
public class ChoiceParameterDialog extends Dialog {

    private final Param param;
    /**
     * One slot per spec, in the same order as param.getSpec() and each SKU's keys. A null slot
     * means that spec has no value chosen.
     */
    private final String[] chosen;
    /**
     * Value views per spec, in the same order as chosen, so refresh can walk them side by side.
     */
    private final List<List<TextView>> valueViews = new ArrayList<>();
    private final ImageView ivIcon;
    private final TextView tvPrice, tvStock, tvSelected;
    private int count = 1;
    /**
     * Non-null only when every spec has a value and an in-stock SKU has exactly those values.
     */
    private Param.SkuBean sku;
    private String spec;
    private SelectedListener selectedListener;

    public interface SelectedListener {
        /** practical: the SKU's price; spec: its values, space-separated; type "1": to the cart, "2": buy now */
        void onComfirm(int count, String skuid, String name, String practical, String spec, String type);

        void onSlectedChanged(boolean allSelected, String param);

        /** the picture shown was tapped */
        void ondatu(String icon);
    }

    public ChoiceParameterDialog(Activity activity, Param param, int type) {
        super(activity, R.style.Theme_dialog);
        this.param = param;
        setContentView(R.layout.dialog_choice_parameter);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.ani_bottom);
        ivIcon = findViewById(R.id.ivIcon);
        tvPrice = findViewById(R.id.tvPrice);
        tvStock = findViewById(R.id.tvStock);
        tvSelected = findViewById(R.id.tvSelected);
        chosen = new String[param.getSpec().size()];
        LinearLayout llSpecs = findViewById(R.id.llSpecs);
        for (int i = 0; i < chosen.length; i++) {
            TextView name = new TextView(activity);
            name.setText(param.getSpec().get(i).getSpecName());
            llSpecs.addView(name);
            FlowLayout flow = new FlowLayout(activity);
            List<TextView> views = new ArrayList<>();
            for (String value : param.getSpec().get(i).getSpecValue()) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_spec_value, flow, false);
                tv.setText(value);
                final int index = i;
                tv.setOnClickListener(v -> {
                    // Tapping the chosen value again clears it; tapping another value replaces it.
                    chosen[index] = value.equals(chosen[index]) ? null : value;
                    refresh();
                    // Runs after refresh, so the listener sees the updated sku and spec.
                    selectedListener.onSlectedChanged(sku != null, spec);
                });
                flow.addView(tv);
                views.add(tv);
            }
            llSpecs.addView(flow);
            valueViews.add(views);
        }
        ((TextView) findViewById(R.id.tvConfirm)).setText(type == 0 ? "加入购物车" : "立即购买");
        ((AmountView) findViewById(R.id.amountView)).setOnAmountChangeListener((v, amount) -> count = amount);
        ivIcon.setOnClickListener(v -> selectedListener.ondatu(icon()));
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (sku == null) {
                ToastUtil.show("请选择规格");
            } else if (count > sku.stock) {
                ToastUtil.show("库存不足");
            } else {
                dismiss();
                selectedListener.onComfirm(count, sku.skuId, param.getName(), sku.price, spec, type == 0 ? "1" : "2");
            }
        });
        // The first refresh, with nothing chosen, already disables values that no in-stock SKU
        // has, and shows the product price and image.
        refresh();
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void refresh() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < chosen.length; i++) {
            for (TextView tv : valueViews.get(i)) {
                tv.setSelected(tv.getText().toString().equals(chosen[i]));
                // A value stays enabled only if some in-stock SKU has it in this spec along with
                // the values chosen in the other specs. For example, with Red chosen, XL is
                // disabled if the only XL in stock is Blue.
                tv.setEnabled(match(i, tv.getText().toString()) != null);
            }
            if (chosen[i] != null) values.add(chosen[i]);
        }
        // match(-1, null) checks chosen as it stands. With every slot filled, it finds the first
        // in-stock SKU whose keys equal all of them, or null if that combination has no stock.
        sku = values.size() == chosen.length ? match(-1, null) : null;
        spec = String.join(" ", values);
        GlideUtil.setImag(getContext(), icon(), ivIcon);
        tvPrice.setText("¥" + (sku == null ? param.getPrice() : sku.price));
        tvStock.setText(sku == null ? "" : "库存：" + sku.stock);
        tvSelected.setText(sku == null ? "请选择规格" : "已选：" + spec);
    }

    /** The first SKU in stock with the chosen values, value standing at index (-1: none). */
    private Param.SkuBean match(int index, String value) {
        for (Param.SkuBean s : param.getSku()) {
            boolean fits = s.stock > 0;
            for (int i = 0; i < chosen.length && fits; i++) {
                String want = i == index ? value : chosen[i];
                // A null want puts no limit on that spec. Keys are read by spec index, so each
                // SKU's keys must line up with the specs.
                fits = want == null || want.equals(s.keys.get(i));
            }
            if (fits) return s;
        }
        return null;
    }

    private String icon() {
        // Falls back to the product icon when no SKU is matched or the matched SKU has no image of
        // its own.
        return sku == null || StringUtil.isEmpty(sku.image) ? param.getIcon() : sku.image;
    }
}
