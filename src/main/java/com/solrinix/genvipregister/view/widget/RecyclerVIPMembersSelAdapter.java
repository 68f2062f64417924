/*
 * Adapter that shows a list of VIPMembers as selectable cards. Each row's title shows the VIP
 * number and name. The body shows email, cell and telephone lines followed by a comma-joined
 * address. A tap on a row is passed to the registered ClickListener with the position the row was
 * bound at.
 */
package com.solrinix.genvipregister.view.widget;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genvipregister.R;

import java.util.List;

public class RecyclerVIPMembersSelAdapter extends RecyclerView.Adapter<RecyclerVIPMembersSelAdapter.CustomViewHolder>
{
    public  static  class   CustomViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView edtTitle;
        protected TextView edtBody;

        public CustomViewHolder(View view)
        {
            super(view);

            this.edtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.edtBody = (TextView) view.findViewById(R.id.txtBody);
        }
    }

    private         ClickListener clickListener;

    /**
     * The list is kept as passed in, not copied, and getItemCount treats a null list as empty.
     */
    private final List<VIPMembers> feedItemList;

    public RecyclerVIPMembersSelAdapter(List<VIPMembers> feedItemList)
    {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflating without a parent drops the layout's own root params, so the MATCH_PARENT width
        // and WRAP_CONTENT height set next make each card span the list.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_card, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);

        CustomViewHolder viewHolder = new CustomViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i)
    {
        try
        {
            VIPMembers feedItem = feedItemList.get(i);

            // Each part starts empty so a missing field adds nothing to the text.
            String sEMail = "", sTelephone = "", sCellNo = "", sAddress1 = "";

            // Address1 to Address4 and PostCode are joined with ", ", and a separator is added
            // only when text already precedes; an empty Address1, Address2 "Main St" and PostCode
            // "1234" give "Main St, 1234".
            if (!feedItem.Address1.isEmpty())
            {
                sAddress1 += feedItem.Address1;
            }

            if (!feedItem.Address2.isEmpty())
            {
                if (!sAddress1.isEmpty()) sAddress1+= ", "; sAddress1+=feedItem.Address2;
            }

            if (!feedItem.Address3.isEmpty())
            {
                if (!sAddress1.isEmpty()) sAddress1+= ", "; sAddress1+=feedItem.Address3;
            }
            if (!feedItem.Address4.isEmpty())
            {
                if (!sAddress1.isEmpty()) sAddress1+= ", "; sAddress1+=feedItem.Address4;
            }
            if (!feedItem.PostCode.isEmpty())
            {
                if (!sAddress1.isEmpty()) sAddress1+= ", "; sAddress1+=feedItem.PostCode;
            }

            // Each present contact field becomes one HTML line with its value in bold and a
            // trailing <br>, in the order email, cell, telephone.
            if (!feedItem.EMail.isEmpty()) { sEMail = "Email: <b>" + feedItem.EMail + "</b><br>"; }
            if (!feedItem.CellNo.isEmpty()) { sCellNo = "Cell: <b>" + feedItem.CellNo + "</b><br>"; }
            if (!feedItem.Telephone.isEmpty()) { sTelephone = "Tel: <b>" + feedItem.Telephone + "</b><br>"; }


            // The extra <br> leaves a blank line between the contact lines and the address.
            customViewHolder.edtBody.setText(Html.fromHtml(sEMail+sCellNo+sTelephone+ "<br>" + sAddress1));
            customViewHolder.edtTitle.setText(Html.fromHtml(feedItem.VIPNo + " - <b>" + feedItem.Name + "<b>"));

            // The listener captures i from this bind, so a tap reports the position as it was when
            // the row was last bound.
            customViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // clickListener is not checked for null, so setOnClickListener must be called
                    // before any row is tapped.
                    clickListener.onItemClick(v, i);
                }
            });
        }
        catch (Exception ex)
        {
            // A null field or bad index throws, is printed here, and leaves the holder showing its
            // earlier text and listener.
            ex.printStackTrace();
        }
    }
	
    @Override
    public int getItemCount()
    {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Rows read this field when tapped, so a new listener also applies to rows already bound.
     */
    public void setOnClickListener(ClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
	

    public interface ClickListener
    {
        void onItemClick(View v, int position);
    }
}
