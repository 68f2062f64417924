/*
 * Lists StkMaster stock items in trolley_item_row rows, each with a code-and-description title, an
 * incl/excl price line chosen by the view_prices flag, and a select button. Taps on the button are
 * passed with the row position to the listener registered through setOnBtnClickListener, which
 * must be set before any button is tapped because the click handler calls it directly.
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

public class StockItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<StkMaster> MyList;
    private BtnClickListener onBtnClickListener;
    /**
     * Set at construction; decides for every row whether prices are shown or the sub line is
     * hidden.
     */
    boolean view_prices;

    public StockItemAdapter(Context context, List<StkMaster> data, boolean view_prices) {
        this.context = context;
        this.MyList = data;
        this.view_prices = view_prices;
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
                // Rows are inflated only when no recycled view is given.
                view = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.trolley_item_row, null);
            }


            View viewMain = view.findViewById(R.id.viewMain);
            TextView txtDesc = view.findViewById(R.id.txtDesc);
            TextView txtSub = view.findViewById(R.id.txtSub);
            Button btnSelect = view.findViewById(R.id.btnSelect);



            StkMaster item = (StkMaster)this.getItem(position);
            // The handler is replaced on each bind so a recycled button reports its current
            // position.
            btnSelect.setOnClickListener(view1 -> {
                onBtnClickListener.OnBtnClickListener(view1, position);
            });

            String stkCode = item.StockCode;
            // A non-empty LinkCode is shown in place of StockCode.
            if (! item.LinkCode.isEmpty()) {
                stkCode = item.LinkCode;
            }

            String desc = item.Description1;

            if (view_prices) {
                txtSub.setText(Utils.fromHtml("Incl - <b>"+Utils.formatDecimal(item.Incl)+"</b> | Excl - <b>" + Utils.formatDecimal(item.Excl)+"</b> "));
            }else
            {
                txtSub.setText("");
                txtSub.setVisibility(View.GONE);
            }

            txtDesc.setText(Utils.fromHtml(stkCode  + " - <b>" + desc + "</b>"));
            viewMain.setPadding(10, 10, 10, 10);
        }catch (Exception e)
        {
            // Failures are swallowed and the row is returned as far as it was filled.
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
