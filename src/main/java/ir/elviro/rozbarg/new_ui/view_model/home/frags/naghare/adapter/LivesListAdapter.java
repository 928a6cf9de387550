/*
 * Binds live items to rows showing image, title, producer, a type, category and subject line, an
 * optional sponsor, a status banner, an archive marker and a view count; tapping a row opens the
 * detail screen with the item passed as JSON. The banner depends on status: ended and playing
 * items get fixed colors and text with the play button shown. Any other status hides the play
 * button and shows time until start: a live countdown under one day, a whole-day count under three
 * days, otherwise the start day and month name. Each LiveItem holder owns its own CountDownTimer
 * and deadline. onBindViewHolder cancels a recycled holder's timer, and attach and detach
 * listeners pause and resume it.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.LivesItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.naghare.NaghareDetailActivity;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LivesListAdapter extends RecyclerView.Adapter<LivesListAdapter.LiveItem> {
    /**
     * Thresholds in milliseconds that getRemainTime is compared against when choosing the banner
     * text for items that have not started.
     */
    private static final long DAY = DateUtils.DAY_IN_MILLIS;
    private static final long DAY_3 = 3 * DateUtils.DAY_IN_MILLIS;

    private List<LivesItem> listItems;
    private ParentActivity mActivity;
    int width;

    /**
     * Screen width in pixels is read into width; if reading the display metrics throws, the
     * exception is swallowed and width stays 0.
     */
    public LivesListAdapter(ParentActivity mActivity, List<LivesItem> listItems){
        this.mActivity = mActivity;
        this.listItems =  listItems;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        } catch (Exception e) {}
    }
    public List<LivesItem> getListItems() {
        // A null list gives a fresh empty list each call without storing it; getItemCount reads
        // listItems directly.
        if (listItems == null) {
            return new ArrayList<>();
        }
        return listItems;
    }

    @NonNull
    @Override
    public LiveItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.row_lives, parent,false);
        return new LiveItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveItem holder, int position) {
        if (holder == null) {
            return;
        }
        // A recycled holder may still run a countdown for its previous item
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        LivesItem item = listItems.get(position);
        UiUtils.loadImageRoundCorners(mActivity, holder.img, item.getImage());
        holder.name.setText(item.getTitle());
        holder.producer.setText(item.getProducer().getTitle());
        holder.detail.setText(item.getType().getTitle() + " | " + item.getCategory().getTitle() + " | " + item.getSubject().getTitle());
        // Sponsor name and avatar are set only when a sponsor exists.
        if(item.getSponsor()!= null) {
            holder.teacher.setText(item.getSponsor().getTitle());
            UiUtils.loadAvatarImage(mActivity, holder.avatar, item.getSponsor().getThumb());
        }

        // Visible by default; only the not-started branch below hides it.
        holder.play.setVisibility(View.VISIBLE);
        if (item.getStatus() == LivesItem.LiveStatus.Ended) {
            // parseColor reads #AARRGGBB, so the leading aa makes the play tint partly
            // transparent.
            int color = Color.parseColor("#aa0248C4");
            holder.play.setBackgroundTintList(ColorStateList.valueOf(color));
            holder.topBack.setBackgroundColor(mActivity.getResources().getColor(R.color.safir_item_desc_text));
            holder.topTitle.setText(mActivity.getResources().getString(R.string.naghare_ended));
            holder.right.setImageResource(R.drawable.ic_circle_check);
        }else if(item.getStatus() == LivesItem.LiveStatus.Playing){
            int color = Color.parseColor("#aa1CC49B");
            holder.play.setBackgroundTintList(ColorStateList.valueOf(color));
            holder.topTitle.setText(mActivity.getResources().getString(R.string.naghare_playing));
            holder.right.setImageResource(R.drawable.ic_live_playing);
            holder.topBack.setBackgroundColor(mActivity.getResources().getColor(R.color.miladi));
        }else {
            holder.play.setVisibility(View.GONE);
            holder.topBack.setBackgroundColor(mActivity.getResources().getColor(R.color.shamsi));
            holder.right.setImageResource(R.drawable.ic_remain_time);
            long remainTime = item.getRemainTime();
            // Under one day the holder runs a per-second countdown that rewrites topTitle itself.
            if(remainTime < DAY){
                holder.timer(remainTime);
            }else{
                if(remainTime < DAY_3){
                    // The cast applies to remainTime before the division, so the result is whole
                    // days, rounded down: 216,000,000 ms divided by 86,400,000 gives 2. Any value
                    // under three days, about 259,200,000 ms, fits in an int.
                    holder.topTitle.setText(UiUtils.NumberToFarsi((int )remainTime/(int)DAY) +" "+mActivity.getResources().getString(R.string.day)+" "+ mActivity.getResources().getString(R.string.naghare_until_start));
                }else {
                    // Three days or more: the start date is parsed as year/month/day, with any
                    // time after a space dropped, and shown as day number plus month name.
                    JalaliCalendar j = new JalaliCalendar();
                    j.setYear(Integer.parseInt(item.getStartDate().split("/")[0]));
                    j.setMonth(Integer.parseInt(item.getStartDate().split("/")[1]));
                    j.setDay(Integer.parseInt(item.getStartDate().split("/")[2].split(" ")[0]));
                    holder.topTitle.setText(UiUtils.NumberToFarsi(j.getDay() + " " + j.getMonthString()));
                }
            }
        }

        // An empty archive string hides both the archive label and its icon.
        if(item.getArchive().length()>0){
            holder.leftTitle.setVisibility(View.VISIBLE);
            holder.left.setVisibility(View.VISIBLE);
        }else {
            holder.leftTitle.setVisibility(View.GONE);
            holder.left.setVisibility(View.GONE);
        }
        holder.right.setVisibility(View.VISIBLE);
        holder.leftTitle.setText(mActivity.getString(R.string.have_archive));
        holder.left.setImageResource(R.drawable.ic_archive);

        // The view count is formatted as plain digits with %d, unlike the banner, which goes
        // through NumberToFarsi.
        holder.viewCount.setText(String.format("%d", item.getViewCount()));

        // The listener captures this bind's item, so rebinding a recycled row replaces it with the
        // new item's listener.
        holder.itemView.setOnClickListener(view -> {
            Intent i = new Intent(mActivity, NaghareDetailActivity.class);
            i.putExtra("data", GsonBuilder.getInstance().toJson(item));
            mActivity.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so every position reports view type 0.
        return 0;
    }

    public class LiveItem extends RecyclerView.ViewHolder {
        ImageView img, avatar;
        TextViewEx detail, name, producer, viewCount, teacher,topTitle;
        FrameLayout play;
        LinearLayoutCompat topBack;
        CountDownTimer timer;
        /**
         * Deadline on the elapsedRealtime clock, kept so that reattaching can restart the
         * countdown with only the time still left.
         */
        long timerEnd;
        ImageView left, right;
        TextViewEx leftTitle;


        LiveItem(View v) {
            super(v);
            img = v.findViewById(R.id.image);
            avatar = v.findViewById(R.id.teacher_avatar);
            topTitle = v.findViewById(R.id.top_title);
            name = v.findViewById(R.id.title);
            teacher = v.findViewById(R.id.teacher_name);
            detail = v.findViewById(R.id.detail);
            viewCount = v.findViewById(R.id.view_count);
            producer = v.findViewById(R.id.producer);
            play = v.findViewById(R.id.play);
            topBack = v.findViewById(R.id.top_back);
            left = v.findViewById(R.id.left);
            leftTitle = v.findViewById(R.id.left_title);
            right = v.findViewById(R.id.right);
            // The countdown stops while the row is off the window, so a left screen or a removed
            // row holds nothing, and goes on with the time left when the row comes back.
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // Restarts the countdown from the stored deadline rather than the original
                    // length. Because timer() sets timerEnd anew from the time left, the deadline
                    // does not change.
                    if (timer != null)
                        timer(timerEnd - SystemClock.elapsedRealtime());
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    if (timer != null)
                        timer.cancel();
                }
            });
        }

        /**
         * Cancels any running countdown, records the new deadline, then starts a fresh timer for
         * remainTimes milliseconds.
         */
        public void timer(long remainTimes) {
            if(timer!=null){
                timer.cancel();
            }
            // elapsedRealtime keeps counting through sleep and does not change when the wall clock
            // is changed, so the deadline stays valid across both.
            timerEnd = SystemClock.elapsedRealtime() + remainTimes;
            // Ticks every second with the milliseconds left; onFinish does nothing, so the last
            // tick's text stays.
            timer = new CountDownTimer(remainTimes,DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long l) {
                    // l is the milliseconds left, formatted by toTime, converted to Persian digits
                    // and followed by the "until start" text.
                    topTitle.setText(UiUtils.NumberToFarsi(UiUtils.toTime(l,3)) + " "+ mActivity.getResources().getString(R.string.naghare_until_start));
                }

                @Override
                public void onFinish() {
                }
            };
            timer.start();
        }
    }
}
