/*
 * Binds a list of PlaylistAudio to plain TextView rows. setProgress records which row is playing
 * and its time, then asks the RecyclerView to rebind the affected rows. onBindViewHolder appends
 * the time to the playing row only. A click looks up the JcPlayerView in rootLayout and plays that
 * row's audio through its manager.
 */
package com.calbevia.btssongslyrics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.zennebex.lagu_islami_anak_lengkap.R;

import java.util.List;

/**
 * One row a song: its title, and the progress of the song being played. A tap plays the song
 * through the player in the root layout.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    public interface ItemListener {
    }

    public static ItemListener itemListener;

    public final Context context;
    public final List<PlaylistAudio> playlist;
    public final RelativeLayout rootLayout;
    /**
     * -1 means no row is playing, so no row shows a time until the first setProgress call.
     */
    public int playingPosition = -1;
    public long currentPosition;
    public long duration;

    public PlaylistAdapter(Context context, List<PlaylistAudio> playlist, RelativeLayout rootLayout) {
        this.context = context;
        this.playlist = playlist;
        this.rootLayout = rootLayout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }

    // Only the playing song's row shows progress; the rows it leaves and enters are redrawn
    public void setProgress(PlayerStatus status) {
        int previous = playingPosition;
        // Relies on status.audio.position matching the row's index in playlist.
        playingPosition = status.audio.position;
        currentPosition = status.currentPosition;
        duration = status.duration;
        // Moving from row 2 to row 5 redraws both rows, so row 2 drops its time. On the first call
        // previous is -1, so only row 5 is redrawn.
        if (previous != playingPosition && previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(playingPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16dp converted to pixels: a density of 2.0 gives 32px of padding on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlaylistAudio audio = playlist.get(position);
        String text = audio.title;
        if (position == playingPosition) {
            // currentPosition 75 and duration 200 give "  1:15 / 3:20".
            text += String.format("  %d:%02d / %d:%02d", currentPosition / 60, currentPosition % 60, duration / 60, duration % 60);
        }
        holder.title.setText(text);
        // A new listener is set on every bind because holders are recycled and must play the audio
        // of their current row.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each tap, so by then the player view must be in rootLayout under
                // R.id.jcplayer.
                JcPlayerView player = rootLayout.findViewById(R.id.jcplayer);
                player.jcPlayerManager.playAudio(audio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }
}
