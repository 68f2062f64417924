/*
 * Lists StkMaster stock items in trolley_item_row rows with a title of the code and bold
 * description, an empty sub line and a select button. Button taps go with the row position to the
 * listener set by setOnBtnClickListener, so it has to be set before the list can be tapped.
 * Recycled rows are reused when offered.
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

public class StockItemAdapter2 extends BaseAdapter {
    private final Context context;
    private final List<StkMaster> MyList;
    private BtnClickListener onBtnClickListener;

    public StockItemAdapter2(Context context, List<StkMaster> data) {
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
                view = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.trolley_item_row, null);
            }


            View viewMain = view.findViewById(R.id.viewMain);
            TextView txtDesc = view.findViewById(R.id.txtDesc);
            TextView txtSub = view.findViewById(R.id.txtSub);
            Button btnSelect = view.findViewById(R.id.btnSelect);



            StkMaster item = (StkMaster)this.getItem(position);
            btnSelect.setOnClickListener(view1 -> {
                // Set on every bind so a reused button passes the position of the item now shown,
                // not the one it was first built for.
                onBtnClickListener.OnBtnClickListener(view1, position);
            });

            String stkCode = item.StockCode;
            // An item with a LinkCode shows that code instead of its StockCode.
            if (! item.LinkCode.isEmpty()) {
                stkCode = item.LinkCode;
            }

            String desc = item.Description1;

            // The sub line is cleared but stays visible.
            txtSub.setText(Utils.fromHtml(""));
            txtDesc.setText(Utils.fromHtml(stkCode  + " - <b>" + desc + "</b>"));
            viewMain.setPadding(10, 10, 10, 10);
        }catch (Exception e)
        {
            // Any failure is swallowed and the partly filled row is still returned.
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
