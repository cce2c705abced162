package app.loading;

import c.c.a.f;
import c.c.a.l.a;

/**
 * Has no members of its own. Everything comes from a<Object> and f.
 */
public class LoadingPresenterHolder extends a<Object> implements f {


}
