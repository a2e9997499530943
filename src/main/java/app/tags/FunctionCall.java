/*
 * Turns the "name" field of a tag JSON object into FunctionCall entries. splitNames breaks the
 * field on semicolons, and ActionType.parse classifies each part. Parts classified as None are
 * dropped, and parseArgs pulls the quoted arguments out of each kept part. applyTid stores a key
 * and value through TidRepository when a call's arguments are exactly "tid" followed by two
 * non-empty strings.
 */
package app.tags;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import storage.TidRepository;

public class FunctionCall {

    public String name;
    public ActionType type;
    public String[] args;

    public FunctionCall(String name) {
        this.name = name;
    }

    public FunctionCall(String name, ActionType type) {
        this.name = name;
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }

    public static List<FunctionCall> parseCalls(JSONObject tag) {

        List<FunctionCall> calls = new ArrayList();

        if (tag == null) {
            return calls;
        }

        String names = tag.optString("name", "");
        String[] parts = splitNames(names);
        // splitNames returns null for a missing or empty name, so the result is then an empty
        // list.
        if (parts == null) {
            return calls;
        }

        for (int i = 0; i < parts.length; i++) {
            ActionType type = ActionType.parse(parts[i]);
            if (type != ActionType.None) {
                // The stored name is the whole part, arguments included, not just the text before
                // the parenthesis.
                FunctionCall call = new FunctionCall(parts[i], type);
                call.args = parseArgs(parts[i]);
                calls.add(call);
            }
        }

        return calls;
    }

    public static String[] parseArgs(String funcStr) {
        List<String> argList = new ArrayList();
        int openParen = funcStr.indexOf('(');
        int closeParen = funcStr.lastIndexOf(')');

        // Returns null, not an empty array, when a part lacks a parenthesis pair or the closing
        // one comes first.
        if (openParen == -1 || closeParen == -1 || closeParen <= openParen) {
            return null;
        }

        // The separator is quote, comma, quote, with spaces allowed around the comma. For f('tid',
        // 'k', 'v') the inner text splits into "'tid", "k" and "v'", and stripping the quotes then
        // gives tid, k and v.
        String[] args = funcStr.substring(openParen + 1, closeParen).split("' *, *'", -1);
        for (String arg : args) {
            argList.add(
                    arg.trim()
                            .replaceAll("'", "")
                            .replaceAll("\"", "")
            );
        }

        return argList.toArray(new String[0]);
    }

    public static String[] splitNames(String names) {
        String[] ret = null;
        if (!TextUtils.isEmpty(names)) {
            ret = names.split(";");
        }

        return ret;
    }

    public String getName() {
        return name;
    }

    public String[] getArgs() {
        return args;
    }

    public static void applyTid(FunctionCall call) {
        String[] args = call.getArgs();
        // Only three-argument calls qualify: the first must equal "tid", and the second and third
        // are passed to save in that order.
        if (args.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", args[0])) {
            Context context = AppContextHolder.INSTANCE.getContext();
            TidRepository repository = TidRepository.getInstance(context);
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                repository.save(args[1], args[2]);
            }
        }
    }
}
