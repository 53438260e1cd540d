/*
 * An empty ViewModel that holds no state and defines no behavior.
 */
package dordato.wordoftheday.spanish.vocab.moreDetails

import androidx.lifecycle.ViewModel

class MoreViewModel : ViewModel() {

}
