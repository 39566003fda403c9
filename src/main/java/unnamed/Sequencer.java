package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The music player behind Worker: plays /index.mid through the phone's media Manager.
 */
public final class Sequencer {
    private static Player[] players = new Player[1];
    private Player current;

    /**
     * Creates the index's player once (again after it was closed), sets the volume and starts it.
     */
    public final void play(int index, int volume) throws IOException, MediaException {
        if (players[index] == null || players[index].getState() == Player.CLOSED) {
            players[index] = Manager.createPlayer(getClass().getResourceAsStream("/" + index + ".mid"), "audio/midi");
            players[index].realize();
        }
        this.current = players[index];
        VolumeControl volumeControl = (VolumeControl) this.current.getControl("VolumeControl");
        if (volumeControl != null) {
            volumeControl.setLevel(volume);
        }
        this.current.start();
    }

    public final void stop() {
        if (this.current != null) {
            try {
                this.current.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The state of the index's player, 0 before one exists; 300 (PREFETCHED) once it has ended.
     */
    public static int stateOf(int index) {
        return players[index] == null ? 0 : players[index].getState();
    }
}
