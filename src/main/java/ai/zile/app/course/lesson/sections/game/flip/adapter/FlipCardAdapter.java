package ai.zile.app.course.lesson.sections.game.flip.adapter;

import ai.zile.app.course.R;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A round of face-down cards, two of each word (one may show the picture, the other the word). A tap turns a card
 * up; a second card of the same word keeps both up, another word turns both back after a moment. When every card is
 * up the round is answered with the number of wrong pairs turned.
 */
public class FlipCardAdapter extends RecyclerView.Adapter<FlipCardAdapter.CardHolder> {
    private static final long TURN_BACK_MILLIS = 800;
    private static final int BACK_COLOR = Color.parseColor("#FFB74D");

    public interface FlipCardCallback {
        /** The round is over; wrongPairs is the number of wrong pairs turned in it. */
        void onCardAnswered(int wrongPairs);

        void onCorrectAnswer();

        void onWrongAnswer();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlipCardCallback callback;
    private int courseId, lessonId;
    private List<FlipCardBean.SectionsBean.CardsBean> cards = new ArrayList<>();
    private final Set<Integer> matched = new HashSet<>();
    /** The card turned up first, and the wrong second one while it is shown; -1 for none. */
    private int first = -1, second = -1;
    private int wrongPairs;

    public FlipCardAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(FlipCardCallback callback) {
        this.callback = callback;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /** Starts a new round with these cards, all face down. */
    public void setCards(List<FlipCardBean.SectionsBean.CardsBean> cards) {
        handler.removeCallbacksAndMessages(null);
        this.cards = cards;
        matched.clear();
        first = second = -1;
        wrongPairs = 0;
        notifyDataSetChanged();
    }

    /** Two unmatched cards are up and about to turn back. */
    public boolean isBusy() {
        return second >= 0;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.course_item_flip_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        FlipCardBean.SectionsBean.CardsBean card = cards.get(position);
        boolean up = matched.contains(position) || position == first || position == second;
        boolean picture = up && !TextUtils.isEmpty(card.getImage());
        holder.itemView.setBackgroundColor(up ? Color.WHITE : BACK_COLOR);
        holder.image.setVisibility(picture ? View.VISIBLE : View.INVISIBLE);
        holder.word.setText(up && !picture ? card.getWord() : null);
        if (picture) {
            Glide.with(context).load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, card.getImage()))
                    .into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> turnUp(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    private void turnUp(int position) {
        if (position == RecyclerView.NO_POSITION || isBusy() || position == first || matched.contains(position)) {
            return;
        }
        if (first < 0) {
            first = position;
            notifyItemChanged(position);
            return;
        }
        if (TextUtils.equals(cards.get(first).getWord(), cards.get(position).getWord())) {
            matched.add(first);
            matched.add(position);
            first = -1;
            notifyItemChanged(position);
            callback.onCorrectAnswer();
            if (matched.size() == cards.size()) {
                callback.onCardAnswered(wrongPairs);
            }
        } else {
            second = position;
            wrongPairs++;
            notifyItemChanged(position);
            callback.onWrongAnswer();
            handler.postDelayed(() -> {
                int a = first, b = second;
                first = second = -1;
                notifyItemChanged(a);
                notifyItemChanged(b);
            }, TURN_BACK_MILLIS);
        }
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView word;

        CardHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_card_image);
            word = itemView.findViewById(R.id.tv_card_word);
        }
    }
}
