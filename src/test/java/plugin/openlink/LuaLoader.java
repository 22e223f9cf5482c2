package plugin.openlink;

import android.content.Intent;
import android.net.Uri;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

/** A test module: open(url) makes the game's intent one that opens that link, as a tapped link does. */
public class LuaLoader implements JavaFunction {
    @Override
    public int invoke(LuaState L) {
        return L.pushModuleTable(new ModuleFunction[]{new ModuleFunction("open", this::open)});
    }

    private int open(LuaState L) {
        TPNEnvironment.getActivity().setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(L.checkString(1))));
        return 0;
    }
}
