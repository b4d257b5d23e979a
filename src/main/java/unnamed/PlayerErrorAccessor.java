package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public abstract class PlayerErrorAccessor {

	/*
	   Retrieves the current playback error from the ExoPlayer instance.
	*/
	public static PlaybackException getPlaybackError(ExoPlayer exoPlayer)
	{
	   // Returns the error from the player without checking it, so a null error passes through.
	   return exoPlayer.getPlayerError();
	}
}
