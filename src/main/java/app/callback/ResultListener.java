/*
 * Callback interface that reports through onResult with a c_2 argument.
 */
package app.callback;

import C0.c_2;

public interface ResultListener {

   void onResult(c_2 error);
}
