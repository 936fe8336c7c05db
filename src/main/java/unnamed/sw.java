package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.pipeline.Turn;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Tag 0: the conversation list's items, one TurnCard per turn keyed by the turn's id; tag 1 is one
 * item's content (a turn plays while its stage is SPEAKING). Tags 2 and 3: a card's replay and
 * delete, handing the turn to onReplay and its id to onDelete.
 */
public final class sw implements Function1, Function3, Function0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final byte tag;

    public sw(Object a, Object b, Object c, Object d, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        ItemListScope scope = (ItemListScope) value;
        List turns = ((TranslatorState) a).getTurns();
        for (Object item : turns) {
            Turn turn = (Turn) item;
            scope.item(turn.id, null, new ComposableLambdaImpl(-1071232, true, new sw(turn, b, c, d, (byte) 1)));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Turn turn = (Turn) a;
            ConversationScreenKt.TurnCard(turn, (AppSettings) b, turn.stage == Stage.SPEAKING,
                    new sw(turn, c, null, null, (byte) 2), new sw(turn.id, d, null, null, (byte) 3), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        ((Function1) b).invoke(a);
        return kotlin.Unit.INSTANCE;
    }
}
