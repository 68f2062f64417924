/*
 * Lists per-warehouse stock balances for one item, showing for each STKBalance its warehouse and
 * an on-hand figure in the item's pack units, plus a company and branch line. The unit divisor
 * comes from whichever of a TrolleyItem or StkMaster the constructor received, and GLOBAL_SESSION
 * module parameters decide which committed quantities are taken off the on-hand. getView reuses
 * recycled rows and fills them from the list by position.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;

import java.util.List;

public class StockBalanceAdapter extends BaseAdapter {
    /**
     * Only one of STK and STK_ITEM is set, depending on the constructor used; getView checks
     * STK_ITEM first.
     */
    private StkMaster STK;
    private final Context context;
    private final List<STKBalance> MyList;
    private TrolleyItem STK_ITEM;

    public StockBalanceAdapter (Context context, List<STKBalance> data, StkMaster stk) {
        this.STK = stk;
        this.context = context;
        this.MyList = data;
    }

    public StockBalanceAdapter(Context context, List<STKBalance> data, TrolleyItem STK_ITEM)
    {
        this.STK_ITEM = STK_ITEM;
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
        if (view == null)
        {
            try
            {
                view = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.select_item, null);
            } catch (Exception e)
            {
                e.fillInStackTrace();
                // If inflation fails the view is still null and is returned as such.
                return view;
            }
        }

        try
        {
            View viewMain = view.findViewById(R.id.viewMain);
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            TextView txtBody = view.findViewById(R.id.txtBody);

            STKBalance b = (STKBalance)this.getItem(position);

            StringBuilder sb = new StringBuilder();


            // Falls back to the warehouse code WH when the warehouse has no name.
            if (!b.WHName.isEmpty())
            {
                sb.append("Warehouse:  [<b>").append(b.WHName).append("</b>]<br/>");
            }else {
                sb.append("Warehouse:  [<b>").append(b.WH).append("</b>]<br/>");
            }


            if (this.STK_ITEM != null) {
                float onho;
                // On-hand is divided by the pack units, then each of module parameters 138, 139,
                // 140 and 142 that reads Y in any case subtracts SalesOrder, Laybye, Intransit and
                // Dispatch, each also divided by the units. For example OnHand 24 with 6 units and
                // SalesOrder 6 under parameter 138 gives 4 minus 1, so 3.
                onho = (b.OnHand /  STK_ITEM.getUnits());

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 138).equalsIgnoreCase("Y")) {
                    onho -= (b.SalesOrder / STK_ITEM.getUnits());
                }

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 139).equalsIgnoreCase("Y")) {
                    onho -= (b.Laybye / STK_ITEM.getUnits());
                }

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 140).equalsIgnoreCase("Y")) {
                    onho -= (b.Intransit / STK_ITEM.getUnits());
                }

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 142).equalsIgnoreCase("Y")) {
                    onho -= (b.Dispatch / STK_ITEM.getUnits());
                }


                // The result goes through Utils.sg_RoundTo with 3 and is then rounded up by
                // Math.ceil, so a value of 2.333 shows as 3.
                sb.append("ON-HAND: [<b>").append((int)Math.ceil(Utils.sg_RoundTo(onho, 3))).append("</b>]<br/>");
            } else if (this.STK != null) {

                float onho;
                // Same deduction as above, using the StkMaster's Units; when neither item is set
                // no ON-HAND line is added.
                onho = (b.OnHand / STK.Units);

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 138).equalsIgnoreCase("Y")) {
                    onho -= (b.SalesOrder /  STK.Units);
                }

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 139).equalsIgnoreCase("Y")) {
                    onho -= (b.Laybye /  STK.Units);
                }

                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 140).equalsIgnoreCase("Y")) {
                    onho -= (b.Intransit /  STK.Units);
                }


                if (Utils.Number_Map_String(GLOBAL_SESSION.MOD_Param, 142).equalsIgnoreCase("Y")) {
                    onho -= (b.Dispatch /    STK.Units);
                }


                sb.append("ON-HAND: [<b>").append((int)Math.ceil(Utils.sg_RoundTo(onho, 3))).append("</b>]<br/>");
            }

            txtBody.setText(Utils.fromHtml(sb.toString()));

            // The company line is hidden for the session's own company and shown for any other
            // company.
            if (b.CO.equalsIgnoreCase(GLOBAL_SESSION.ACCOUNT_COMPANY))
            {
                txtTitle.setVisibility(View.GONE);
            } else {
                txtTitle.setVisibility(View.VISIBLE);
            }


            // The text is set whether or not the line is visible, so a recycled row always carries
            // the current balance's company and branch.
            txtTitle.setText(Utils.fromHtml(b.CO + " - <b>" + b.Branch + "</b>"));
            viewMain.setPadding(10, 10, 10, 10);
        }catch (Exception e)
        {
            e.fillInStackTrace();
        }

        return view;
    }

    public interface BtnClickListener {
        void OnBtnClickListener(View view, int position);
    }
}
