/*
 * Holds the favorites pager's selected page index as LiveData, starting at 0; only setCount
 * changes it.
 */
package dordato.wordoftheday.spanish.vocab.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FavoriteViewModel : ViewModel() {
    private val _count = MutableLiveData<Int>().apply {
        value = 0
    }

    val count: LiveData<Int>
        get() = _count

    fun setCount(count: Int) {
        this._count.value = count
    }
}
