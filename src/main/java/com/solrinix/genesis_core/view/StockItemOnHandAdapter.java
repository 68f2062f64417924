/*
 * Lists StkMaster stock items in trolley_item_row rows, each titled with its code and bold
 * description and with a sub line giving the item's OnHand through Utils.formatDecimal. The select
 * button forwards taps with the row position to the listener from setOnBtnClickListener, which
 * must be registered before a tap since the handler calls it without a check.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.StkMaster;

import java.util.List;

public class StockItemOnHandAdapter extends BaseAdapter {
    private final Context context;
    private final List<StkMaster> MyList;
    private BtnClickListener onBtnClickListener;

    public StockItemOnHandAdapter(Context context, List<StkMaster> data) {
        this.context = context;
        this.MyList = data;
    }

    @Override
    public int getCount() {
        return MyList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        try
        {
            if (view == null)
            {
                // Inflated only when the list offers no view to reuse.
                view = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.trolley_item_row, null);
            }


            View viewMain = view.findViewById(R.id.viewMain);
            TextView txtDesc = view.findViewById(R.id.txtDesc);
            TextView txtSub = view.findViewById(R.id.txtSub);
            Button btnSelect = view.findViewById(R.id.btnSelect);



            StkMaster item = (StkMaster)this.getItem(position);
            btnSelect.setOnClickListener(view1 -> {
                // Rebound on every call so the position matches the item currently in a recycled
                // row.
                onBtnClickListener.OnBtnClickListener(view1, position);
            });

            String stkCode = item.StockCode;
            // LinkCode, when not empty, replaces StockCode in the title.
            if (! item.LinkCode.isEmpty()) {
                stkCode = item.LinkCode;
            }

            String desc = item.Description1;

            // Unlike StockBalanceAdapter, this shows the item's OnHand as stored, with no unit
            // division or deductions.
            txtSub.setText(Utils.fromHtml("OnHand - <b>" + Utils.formatDecimal(item.OnHand)+"</b>"));
            txtDesc.setText(Utils.fromHtml(stkCode  + " - <b>" + desc + "</b>"));
            viewMain.setPadding(10, 10, 10, 10);
        }catch (Exception e)
        {
            e.fillInStackTrace();
        }

        return view;
    }

    public void setOnBtnClickListener(BtnClickListener onBtnClickListener){
        this.onBtnClickListener=onBtnClickListener;
    }

    public interface BtnClickListener{
        void OnBtnClickListener(View view, int position);
    }
}
