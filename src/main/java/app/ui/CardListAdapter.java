/*
 * Shows a list of cards in a RecyclerView, one row per CardInfo showing its name, and reports the
 * name of a tapped row to the CardSelectListener. The list is kept by reference, so the item count
 * follows the list that was passed in.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.models.CardInfo;

import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    public Context context;
    public ArrayList<CardInfo> cards;
    public CardSelectListener listener;

    public CardListAdapter(Context context, ArrayList<CardInfo> cards, CardSelectListener listener) {
        this.cards = cards;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_select_data_list, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        final CardInfo card = cards.get(position);

        // A new listener is set on each bind so that a recycled row reports the card now at its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCardSelected receives the card's name, not an ID, as cardSchemeId.
                listener.onCardSelected(card.getName());
            }
        });


        holder.nameView.setText(card.getName());

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder, so each bind reuses it.
            nameView = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    public interface CardSelectListener {
        void onCardSelected(String cardSchemeId);
    }

}
