/*
 * The tip screen's Moxy view, which only receives messages through MessageListener's onMessage.
 */
package app.modules.core.ui.tip;

import app.messages.base.MessageListener;

import moxy.MvpView;

public interface TipView extends MvpView, MessageListener {
}
