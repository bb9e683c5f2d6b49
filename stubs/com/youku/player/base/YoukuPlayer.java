/* Stand-in for the Youku player handed to onInitializationSuccess. */
package com.youku.player.base;

public class YoukuPlayer {
	YoukuPlayer() {
	}
}
