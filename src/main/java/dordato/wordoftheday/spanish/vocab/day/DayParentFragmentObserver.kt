/*
 * Adapts a lambda to a LiveData Observer, passing each new value through.
 */
package dordato.wordoftheday.spanish.vocab.day

import androidx.lifecycle.Observer

internal class DayParentFragmentObserver(private val function:(Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
