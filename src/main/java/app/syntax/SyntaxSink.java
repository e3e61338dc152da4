/*
 * Declares operations for opening and closing blocks, indenting, breaking lines, setting options,
 * a TokenFormatter and keyword sets, and clearing, resetting or finishing.
 */
package app.syntax;

import java.util.LinkedHashSet;
import java.util.Set;

public interface SyntaxSink {
    void beginBlock();

    void clear();

    void dedent();

    void setOptions(ParserOptions parserOptions);

    void setFormatter(TokenFormatter tokenFormatter);

    void setKeywords(Set set);

    void endBlock();

    void finish();

    Set getKeywords();

    void setOrderedKeywords(LinkedHashSet linkedHashSet);

    void indent();

    void newLine();

    void reset();
}
