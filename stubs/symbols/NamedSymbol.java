// Stand-in for kotlinx.coroutines' internal Symbol: a unique marker value with a name.
package symbols;

public class NamedSymbol {
    public final String symbol;

    public NamedSymbol(String symbol, int unused) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
