/*
 * Binds a list of chat records to a RecyclerView, showing messages sent from this device in one
 * layout and all others in a second layout that also shows the sender's picture. getItemViewType
 * compares each record's FROM with GLOBAL_SESSION.DEVICEID, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the holder to initLayoutME or initLayoutYOU. Those
 * two methods switch on the record's TYPE and show exactly one of three panels: plain text, image
 * or document, or audio or video. The add, delete, update, replace and refresh methods change the
 * shared list and send the matching notify call, so they must run on the UI thread. Download taps
 * are passed to the listener set through setOnClickListner.
 */
package com.solrinix.genesis_core.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.UserMessage;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;

import java.util.List;

public class RecyclerChatsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setOnClickListner is called; the download handlers read it only when a
     * button is tapped.
     */
    private ClickListener clickListener;
    /**
     * The caller's own list, not a copy, so the mutators below also change it, and changes made
     * elsewhere need a notify call to show.
     */
    private final List<genchat_CHATS> feedItemList;
    private final Context context;
    /**
     * Placeholder text for an outgoing attachment that is not yet saved; replaceLocal matches on
     * it to find the entry to swap out.
     */
    public static final String PENDING_FILE_TEXT = "Sending file...";

    /**
     * The only two values getItemViewType returns; they select the layout in onCreateViewHolder
     * and the branch in onBindViewHolder.
     */
    private static final int TYPE_ME = 1;
    private static final int TYPE_YOU = 2;

    public RecyclerChatsAdapter(Context context, List<genchat_CHATS> feedItemList) {
        this.feedItemList = feedItemList;
        this.context = context;
    }


    /**
     * A record is "ME" when its FROM equals this device's id, ignoring case, so "AB12" and "ab12"
     * both match; every other sender gets TYPE_YOU.
     */
    @Override
    public int getItemViewType(int position) {
        int vtype=TYPE_YOU;
             if (this.feedItemList.get(position).FROM.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID))
                                vtype=TYPE_ME;
        return vtype;
    }


    /**
     * Each view type has its own layout and its own holder class, and onBindViewHolder casts to
     * that class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType ==TYPE_ME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holder_me, parent, false);
            return new ViewHolderME(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holder_you, parent, false);
            return new ViewHolderYOU(view);
        }
    }


    /**
     * A null list reports zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {     return (this.feedItemList != null) ? this.feedItemList.size() : 0;    }


    /**
     * Uses the list's contains, so an item that is equal to one already shown is ignored; new
     * items always go at the end.
     */
    public void addItem(genchat_CHATS item) {
        if (!this.feedItemList.contains(item)) {
            this.feedItemList.add(item);
            notifyItemInserted(this.feedItemList.size()-1);
        }
    }
    /**
     * The index is read before removal so the same position can be passed to notifyItemRemoved; an
     * item that is not found does nothing.
     */
    public void deleteItem(genchat_CHATS item) {
        int pos = this.feedItemList.indexOf(item);
        if (pos>=0) {
            this.feedItemList.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Works as an upsert: an equal item is replaced in place and that row is redrawn, otherwise
     * the item is appended as a new row.
     */
    public void updateItem(genchat_CHATS item) {
        int pos = this.feedItemList.indexOf(item);
        if (pos>=0) {
            this.feedItemList.set(pos,item);
            notifyItemChanged(pos);
        }
        else
        {
            this.feedItemList.add(item);
            notifyItemInserted(this.feedItemList.size()-1);
        }
    }

    /** Replaces a local, not yet saved copy of one of our own chats with the given saved one. */
    public boolean replaceLocal(final genchat_CHATS item)
    {
        // Only a saved record (RECID above zero) that was sent from this device can replace a
        // local copy.
        if (item.RECID<=0 || !item.FROM.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID))
            return false;

        // An empty media link means a text message, and the match below is made by text instead of
        // by the placeholder.
        boolean hasAttachment=!item.MSG_MEDIA_LINK.isEmpty();
        for (int i=0;i<this.feedItemList.size();i++)
        {
            genchat_CHATS old=this.feedItemList.get(i);
            // Candidates are unsaved entries (RECID zero or below) from the same sender, checked
            // from the top.
            if (old.RECID<=0 && old.FROM.equalsIgnoreCase(item.FROM))
            {
                // && binds tighter than ||, so this reads as (attachment and old text is the
                // placeholder) or (no attachment and both texts equal); only the first match is
                // replaced, which means two pending "hi" messages are swapped one call at a time.
                if (hasAttachment && PENDING_FILE_TEXT.equals(old.MSG_TEXT) || !hasAttachment && old.MSG_TEXT.equals(item.MSG_TEXT))
                {
                    this.feedItemList.set(i,item);
                    notifyItemChanged(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Redraws the row of an item whose fields were changed in place; the list itself is not
     * changed.
     */
    public void refreshItem(genchat_CHATS item)
    {
        int pos = this.feedItemList.indexOf(item);
        if (pos>=0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Replaces any earlier listener; download buttons bound before this call still reach the new
     * one, because the handlers read the field when tapped.
     */
    public void setOnClickListner(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The holder's own view type is used, and the default branch casts to ViewHolderYOU.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ME:
                initLayoutME((ViewHolderME) holder, position);
                break;
            case TYPE_YOU:
                initLayoutYOU((ViewHolderYOU) holder, position);
                break;
            default:
                initLayoutYOU((ViewHolderYOU) holder, position);
                break;
        }
    }


    /**
     * Holds the views of the outgoing-message layout; unlike ViewHolderYOU it has no sender
     * picture.
     */
    static class ViewHolderME extends RecyclerView.ViewHolder {
        public TextView tv_chat_text;
        public TextView tv_time;
        public ImageView tv_chat_img;
        public ImageButton tv_chat_img_download;
        public TextView tv_chat_img_text;
        public View tv_chat_img_panel;

        public VideoView tv_chat_video;
        public ImageButton tv_chat_video_download;
        public TextView tv_chat_video_text;
        public View tv_chat_video_panel;

        /**
         * Looks every view up once here, so binding does not search the view tree again for each
         * row.
         */
        public ViewHolderME(View itemview) {
            super(itemview);
            try {
                this.tv_time = itemview.findViewById(R.id.tv_time);
                this.tv_chat_text = itemview.findViewById(R.id.tv_chat_text);
                this.tv_chat_img = itemview.findViewById(R.id.tv_chat_img);
                this.tv_chat_img_panel = itemview.findViewById(R.id.tv_chat_img_panel);
                this.tv_chat_img_download=itemview.findViewById(R.id.tv_chat_img_download);
                this.tv_chat_img_text= itemview.findViewById(R.id.tv_chat_img_text);
                this.tv_chat_video = itemview.findViewById(R.id.tv_chat_video);
                this.tv_chat_video_panel = itemview.findViewById(R.id.tv_chat_video_panel);
                this.tv_chat_video_download=itemview.findViewById(R.id.tv_chat_video_download);
                this.tv_chat_video_text= itemview.findViewById(R.id.tv_chat_video_text);
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    }


    /**
     * Holds the views of the incoming-message layout, including tv_user for the sender's picture.
     */
    static class ViewHolderYOU extends RecyclerView.ViewHolder {
        public TextView tv_chat_text;
        public TextView tv_time;
        public ImageView tv_user;

        public ImageView tv_chat_img;
        public ImageButton tv_chat_img_download;
        public TextView tv_chat_img_text;
        public View tv_chat_img_panel;

        public VideoView tv_chat_video;
        public ImageButton tv_chat_video_download;
        public TextView tv_chat_video_text;
        public View tv_chat_video_panel;

        public ViewHolderYOU(View itemview) {
            super(itemview);
            try {
                this.tv_chat_text = itemview.findViewById(R.id.tv_chat_text);
                this.tv_time = itemview.findViewById(R.id.tv_time);
                this.tv_user = itemview.findViewById(R.id.tv_user);
                this.tv_chat_img = itemview.findViewById(R.id.tv_chat_img);
                this.tv_chat_img_panel = itemview.findViewById(R.id.tv_chat_img_panel);
                this.tv_chat_img_download=itemview.findViewById(R.id.tv_chat_img_download);
                this.tv_chat_img_text= itemview.findViewById(R.id.tv_chat_img_text);
                this.tv_chat_video = itemview.findViewById(R.id.tv_chat_video);
                this.tv_chat_video_panel = itemview.findViewById(R.id.tv_chat_video_panel);
                this.tv_chat_video_download=itemview.findViewById(R.id.tv_chat_video_download);
                this.tv_chat_video_text= itemview.findViewById(R.id.tv_chat_video_text);
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    }



    /**
     * Builds the HTML for a text bubble: media types become a download link titled with the file
     * name, and every other type uses the message text.
     */
    String ChatDisplay(genchat_CHATS item)
    {
        StringBuilder S = new StringBuilder();

        // The server path in MSG_MEDIA_LINK is appended to a fixed base address.
        String MEDIA_LINK = "https://chat.genesis.example/" + item.MSG_MEDIA_LINK;
        String MEDIA_LINK_TEXT=item.MSG_MEDIA_FILENAME;
        // The title falls back from MSG_MEDIA_FILENAME to MSG_MEDIA_FILENAME2 and then to
        // "untitled"; for example, "" and "a&b.pdf" give "a&b.pdf".
        if (MEDIA_LINK_TEXT.isEmpty())
            MEDIA_LINK_TEXT=item.MSG_MEDIA_FILENAME2;
        if (MEDIA_LINK_TEXT.isEmpty())
            MEDIA_LINK_TEXT="untitled";
        // Both values go inside quoted attributes and element text, so they are HTML-escaped
        // ("a&b.pdf" becomes "a&amp;b.pdf").
        MEDIA_LINK_TEXT=TextUtils.htmlEncode(MEDIA_LINK_TEXT);
        MEDIA_LINK=TextUtils.htmlEncode(MEDIA_LINK);
        // The type is upper-cased first, so "image" and "Image" land on the same case.
        switch (item.TYPE.toUpperCase())
        {
            case "DOCUMENT":
            case "AUDIO":
            case "VIDEO":
            case "IMAGE":
            {
                S.append("<a download='" + MEDIA_LINK_TEXT +"' href='"+ MEDIA_LINK +"' >");
                S.append("<h5 class='font-size-14 mb-1'>");
                S.append(MEDIA_LINK_TEXT + "</h5>");
                S.append("</a>");
            } break;
            default:
            {
                // Plain messages are not escaped here; the text goes through Utils.fromWhatsapp
                // and is appended to the HTML as returned.
                String Message=item.MSG_TEXT;
                Message= Utils.fromWhatsapp(Message);
                S.append(Message);
            }
        }

        return S.toString();
    }




    /**
     * Unlike initLayoutYOU, this method has no try block, so an exception here reaches
     * RecyclerView.
     */
    private void initLayoutME(final RecyclerChatsAdapter.ViewHolderME holder, final int position) {
        final genchat_CHATS uitem = feedItemList.get(position);
        final Context context = this.context;

        // Every branch sets the visibility of all three panels, because recycled holders keep
        // whatever visibility an earlier row left on them.
        switch (uitem.TYPE.toUpperCase())
            {
                case "VIDEO":
                case "AUDIO":
                {
                    // The file name is escaped before the HTML parse so characters such as < stay
                    // literal; the byte count from MSG_MEDIA_FILESIZE is made readable by
                    // Utils.humanReadableByteCountBin.
                    String MEDIA_LINK_TEXT=TextUtils.htmlEncode(uitem.MSG_MEDIA_FILENAME) +" "+Utils.humanReadableByteCountBin(uitem.MSG_MEDIA_FILESIZE);
                    holder.tv_chat_video_text.setText(Utils.fromHtml(Utils.fromWhatsapp(MEDIA_LINK_TEXT)));
                    String link = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;

                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.GONE);
                    holder.tv_chat_video_panel.setVisibility(View.VISIBLE);

                    // The video view gets the remote address directly and loads from the network.
                    final Uri uri=Uri.parse(link);
                    //set the video view using setVideoURI() method as below
                    holder.tv_chat_video.setVideoURI(uri);

                    //creating a media controller to control the video start and stop
                    MediaController mediaController = new MediaController(this.context);
                    // Each bind creates a new controller anchored to this row's video view.
                    mediaController.setAnchorView(holder.tv_chat_video);

                    //finally set the media controller to the video view
                    holder.tv_chat_video.setMediaController(mediaController);

                    // Setting the listener on each bind replaces the one from the holder's
                    // previous row, and the handler keeps uitem from the current bind.
                    holder. tv_chat_video_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String MEDIA_LINK = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;

                                // If no listener was set, this call throws and the catch below
                                // reports it with UserMessage.showError.
                                clickListener.onDownload(MEDIA_LINK,uitem.MSG_MEDIA_FILENAME);
                            } catch (Exception ex) {
                                UserMessage.showError(context,"download this attachment",ex);
                            }
                        }
                    });
                } break;
                case "DOCUMENT":
                case "IMAGE":
                {
                    // Same caption as the video panel: escaped file name, a space, then the
                    // readable size.
                    String MEDIA_LINK_TEXT=TextUtils.htmlEncode(uitem.MSG_MEDIA_FILENAME)+ " " +Utils.humanReadableByteCountBin(uitem.MSG_MEDIA_FILESIZE);
                    holder.tv_chat_img_text.setText(Utils.fromHtml(Utils.fromWhatsapp(MEDIA_LINK_TEXT)));
                    String link = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;
                    Context con=this.context;
                    // Only images are loaded from the link; documents show an icon that
                    // Utils.getFileImageMime picks from MSG_MEDIA_MIME.
                    if (uitem.TYPE.equalsIgnoreCase("IMAGE"))
                        Utils.DisplayImage(con, link, (ImageView) holder.tv_chat_img);
                    else
                    {
                        Drawable flag = con.getResources().getDrawable( Utils.getFileImageMime(uitem.MSG_MEDIA_MIME));
                        holder.tv_chat_img.setImageDrawable(flag);
                    }
                    holder. tv_chat_img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String MEDIA_LINK = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;

                                clickListener.onDownload(MEDIA_LINK,uitem.MSG_MEDIA_FILENAME);
                            } catch (Exception ex) {
                                UserMessage.showError(context,"download this attachment",ex);
                            }
                        }
                    });

                    // Shows only the image panel and hides the other two.
                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.VISIBLE);
                    holder.tv_chat_video_panel.setVisibility(View.GONE);
                } break;
                // Text messages and any type not named above, so an unknown TYPE is shown as text.
                default:
                {
                    // The HTML from ChatDisplay is parsed into styled text; the movement method
                    // makes its link spans respond to taps.
                    holder.tv_chat_text.setText(Utils.fromHtml(ChatDisplay(uitem)));
                    holder.tv_chat_text.setMovementMethod(LinkMovementMethod.getInstance());

                    holder.tv_chat_text.setVisibility(View.VISIBLE);
                    holder.tv_chat_img_panel.setVisibility(View.GONE);
                    holder.tv_chat_video_panel.setVisibility(View.GONE);
                    // Runs after setText, so bare web addresses in the parsed text also become
                    // links.
                    Linkify.addLinks(holder.tv_chat_text, Linkify.WEB_URLS);
                }
            }

        // Date and time are joined and trimmed, so when both are empty the result is "" rather
        // than a single space.
        String time = (uitem.TRANSDATE+" "+uitem.TRANSTIME).trim();
        // Pending items show "Sending..."; otherwise an empty time shows "Sent", and for example
        // "2024-01-02 10:15" is shown as it is.
        holder.tv_time.setText(uitem.PENDING ? "Sending..." : (time.isEmpty() ? "Sent" : time));
        // Pending rows are drawn at 60% opacity, and every other bind resets the opacity to full
        // because the holder may be recycled.
        holder.itemView.setAlpha(uitem.PENDING ? 0.6f : 1f);

    }

    /**
     * Mirrors initLayoutME for incoming messages, then loads the sender's picture.
     */
    private void initLayoutYOU(final RecyclerChatsAdapter.ViewHolderYOU holder, final int position) {
        // Any exception stops the binding at that point and is swallowed, so the later steps for
        // that row (time, picture) are skipped.
        try {
            final genchat_CHATS uitem = feedItemList.get(position);

            // Each branch shows one panel and hides the other two, as in initLayoutME.
            switch (uitem.TYPE.toUpperCase())
            {
                case "VIDEO":
                case "AUDIO":
                {
                    String MEDIA_LINK_TEXT=TextUtils.htmlEncode(uitem.MSG_MEDIA_FILENAME) +" "+Utils.humanReadableByteCountBin(uitem.MSG_MEDIA_FILESIZE);

                    holder.tv_chat_video_text.setText(Utils.fromHtml(Utils.fromWhatsapp(MEDIA_LINK_TEXT)));
                    String link = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;

                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.GONE);
                    holder.tv_chat_video_panel.setVisibility(View.VISIBLE);

                    final Uri uri=Uri.parse(link);
                    //set the video view using setVideoURI() method as below
                    holder.tv_chat_video.setVideoURI(uri);

                    //creating a media controller to control the video start and stop
                    final Context context = this.context;
                    MediaController mediaController = new MediaController(context);
                    mediaController.setAnchorView(holder.tv_chat_video);

                    //finally set the media controller to the video view
                    holder.tv_chat_video.setMediaController(mediaController);
                    holder. tv_chat_video_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String MEDIA_LINK = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;
                                clickListener.onDownload(MEDIA_LINK,uitem.MSG_MEDIA_FILENAME);
                            } catch (Exception ex) {
                                UserMessage.showError(context,"download this attachment",ex);
                            }
                        }
                    });
                } break;
                case "DOCUMENT":
                case "IMAGE":
                {
                    String MEDIA_LINK_TEXT=TextUtils.htmlEncode(uitem.MSG_MEDIA_FILENAME)+ " " +Utils.humanReadableByteCountBin(uitem.MSG_MEDIA_FILESIZE);

                    holder.tv_chat_img_text.setText(Utils.fromHtml(Utils.fromWhatsapp(MEDIA_LINK_TEXT)));
                    String link = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;
                    Context con=this.context;
                    if (uitem.TYPE.equalsIgnoreCase("IMAGE"))
                        Utils.DisplayImage(con, link, (android.widget.ImageView) holder.tv_chat_img);
                    else
                    {
                        Drawable flag = con.getResources().getDrawable( Utils.getFileImageMime(uitem.MSG_MEDIA_MIME));
                        holder.tv_chat_img.setImageDrawable(flag);
                    }
                    holder. tv_chat_img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String MEDIA_LINK = "https://chat.genesis.example/" + uitem.MSG_MEDIA_LINK;
                                clickListener.onDownload(MEDIA_LINK,uitem.MSG_MEDIA_FILENAME);

                            } catch (Exception ex) {
                                UserMessage.showError(context,"download this attachment",ex);
                            }
                        }
                    });

                    holder.tv_chat_text.setVisibility(View.GONE);
                    holder.tv_chat_img_panel.setVisibility(View.VISIBLE);
                    holder.tv_chat_video_panel.setVisibility(View.GONE);
                } break;
                default:
                    {
                        holder.tv_chat_text.setText(Utils.fromHtml(ChatDisplay(uitem)));
                        holder.tv_chat_text.setMovementMethod(LinkMovementMethod.getInstance());

                        holder.tv_chat_text.setVisibility(View.VISIBLE);
                        holder.tv_chat_img_panel.setVisibility(View.GONE);
                        holder.tv_chat_video_panel.setVisibility(View.GONE);
                        Linkify.addLinks(holder.tv_chat_text, Linkify.WEB_URLS);
                    }
            }
            // There is no pending or empty-time handling here; date and time are always shown
            // joined by a space.
            holder.tv_time.setText(uitem.TRANSDATE + " " + uitem.TRANSTIME);
            /**** DISPLAY LOGO ****/
            String  USER_LOGO_URL = "https://chat.genesis.example" + "/FILE/USER/" + uitem.CO + "/" + uitem.USER + "/LOGO?" + "h=40";
            android.content.Context context;
            context=this.context;
            ImageView imageView=holder.tv_user;
            // The picture address is built from CO and USER; Glide scales it to 80x80, crops it to
            // a circle and caches the transformed result on disk.
            Glide.with(context)
                    .load(USER_LOGO_URL).override(80, 80)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        }  catch (Exception ex)
        {
            ex.fillInStackTrace();
        }
    }

    /**
     * onDownload receives the full download address and the stored file name.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);
        /**
         * Called from every download button in both layouts.
         */
        void onDownload(String URL,String filename);
    }
}
