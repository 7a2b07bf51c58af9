package com.melmenex.challengefiveseconds;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds category items to rows. Up to the first three rows slide in once, staggered, the first
 * time they are bound.
 */
public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder> {

    private List<CategoryItem> quizList;
    Typeface fontType;
    private boolean[] animatedItems;
    private OnQuizClickListener listener;

    public QuizAdapter(List<CategoryItem> quizList, OnQuizClickListener listener,Typeface fontType) {
        this.quizList = quizList;
        this.listener = listener;
        this.fontType=fontType;
        // Sized from the list at construction. With one or two items, only those positions get a
        // slot.
        this.animatedItems = new boolean[Math.min(3, quizList.size())]; // Track up to 3 items
    }

    public interface OnQuizClickListener {
        void onQuizClick(CategoryItem item);
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        ImageView ivQuizIcon;
        TextView tvQuizTitle;
        TextView tvQuizProgress;
        public QuizViewHolder(@NonNull View itemView) {
            super(itemView);
            ivQuizIcon = itemView.findViewById(ViewIds.iv_quiz_icon);
            tvQuizTitle = itemView.findViewById(ViewIds.tv_quiz_title);
            tvQuizProgress = itemView.findViewById(ViewIds.tv_quiz_progress);
        }
    }
    @NonNull
    @Override
    public QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.recycler_view, parent, false);
        return new QuizViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, int position) {
        bindQuiz(holder, position);
    }

    public void bindQuiz(QuizViewHolder holder, final int position) {
        final CategoryItem item = quizList.get(position);

        // Bind the data to the views in your layout
        holder.ivQuizIcon.setImageResource(item.getIconResId());
        holder.tvQuizTitle.setText(item.getTitle());
        holder.tvQuizTitle.setTypeface(fontType);
        // Center the first two items' titles
        if (position == 0) {
            holder.tvQuizTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }
       else if (position == 1) {
            holder.tvQuizTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            holder.tvQuizTitle.setGravity(Gravity.TOP | Gravity.START); // a recycled row's default
        }

        // Set the progress text

        holder.tvQuizProgress.setText(item.getProgress());
        // The lambda captures the item of this bind, so a recycled row reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(v -> dispatchClick(item, v));

        // Apply animation only to specific items (up to the first 3)
        if (position < 3 && !animatedItems[position]) {
            // The slot is marked when the animation is scheduled, so a row rebound before the
            // delay fires is not animated again.
            final int animationResId = R.anim.slide_in_up; // Same animation for each item

            // Set the item to be invisible initially
            holder.itemView.setVisibility(View.INVISIBLE);

            // Apply animation with a delay based on the item position
            holder.itemView.postDelayed(() -> {
                // Runs after position × 200 ms, so rows 0, 1 and 2 appear at 0, 200 and 400 ms.
                holder.itemView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animationResId);
                holder.itemView.startAnimation(animation);
            }, position * 200); // Delay for stagger effect, adjust time as needed (200 ms)

            // Mark this item as animated
            animatedItems[position] = true;
        }
    }


    /**
     * The constructor stores the listener unchecked, so a null listener throws on the first click.
     */
    private void dispatchClick(CategoryItem item, View view) {
        listener.onQuizClick(item);

    }
    @Override
    public int getItemCount() {
        return quizList.size();
    }



}
