/*
 * Callback interface that receives a single p_2 value through onEvent.
 */
package app.callback;

import k2.p_2;

public interface EventListener {

   void onEvent(p_2 event);
}
