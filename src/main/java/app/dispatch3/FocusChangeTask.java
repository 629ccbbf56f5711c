/*
 * Runnable that delivers an integer focus-change code either to a qp2 owner (kind 0) or to the
 * audio focus manager enclosing a FocusListener (any other kind). For the manager, each recognised
 * code maps to a focus state. Every recognised code except -3 also dispatches a player command.
 * Unknown codes are only logged and leave the state unchanged.
 */
package app.dispatch3;

import logging.Logs;

import playback.AudioFocusManager;

import yads.qp2;

public final class FocusChangeTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int focusChange;

    public FocusChangeTask(int focusChange, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((qp2) owner).a(focusChange);
                return;
            default:
                // The manager is the FocusListener's enclosing instance, so owner must be a
                // FocusListener for every kind other than 0.
                AudioFocusManager manager = ((AudioFocusManager.FocusListener) owner).this$0;
                // -3 and -2 are transient losses, -1 a permanent loss, 1 a gain
                switch (focusChange) {
                    case -3:
                        manager.setFocusState(4);
                        break;
                    case -2:
                        manager.dispatchPlayerCommand(0);
                        manager.setFocusState(3);
                        break;
                    case -1:
                        manager.dispatchPlayerCommand(-1);
                        manager.abandonFocus();
                        manager.setFocusState(1);
                        break;
                    // On gain the state changes before the command goes out, the reverse of the
                    // order used for -2 and -1.
                    case 1:
                        manager.setFocusState(2);
                        manager.dispatchPlayerCommand(1);
                        break;
                    default:
                        Logs.logValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        break;
                }
                return;
        }
    }
}
