// Stand-in for the PLDroid player's states (com.pili.pldroid.player, served by no registry).
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, DESTROYED
}
