package com.telnovo.shotpic;

/**
 * status 0: the picture was saved; -1: the pick was cancelled or the picture could not be read
 * or written.
 */
public interface SavePicListener {
	void status(int status, String describe);
}
