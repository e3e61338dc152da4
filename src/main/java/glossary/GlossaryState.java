/*
 * View state holding the glossary rows; equals, hashCode and toString delegate to the list, so two
 * states are equal when their lists hold equal rows in the same order.
 */
package glossary;

import java.util.ArrayList;

import com.dralatia.library.glossary.GlossaryRowItem;

import app.mvi.ViewState;


public final class GlossaryState implements ViewState {
  public final ArrayList<GlossaryRowItem> glossaryList;

  public GlossaryState(ArrayList<GlossaryRowItem> glossaryList) {
    // The list is stored as given, so later edits to it change this state's hash and equality.
    this.glossaryList = glossaryList;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof GlossaryState)) return false;
    if (!this.glossaryList.equals(((GlossaryState) obj).glossaryList)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return this.glossaryList.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("GlossaryState(glossaryList=").append(this.glossaryList).append(")").toString();
  }
}
