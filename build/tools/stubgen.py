#!/usr/bin/env python3
"""Survey and skeletons for the stand-ins in stubs/ (outside SDKs that no registry serves).

  stubgen.py init   MISSING_LIST      start the model with the missing outside classes (one FQCN a line)
  stubgen.py learn  COMPILE_LOG       read javac's errors about those classes and add what the callers use
  stubgen.py render                   write stubs/<package path>/<Class>.java from the model

The model (build/tools/stubmodel.json) keeps, for each class, its kind and the members that the callers
use: methods with javac's argument types, fields, constructors, supertypes. Return types are taken from
the calling line (the declared type that receives the value, a condition, a statement). Classes written
by hand are marked "manual" in the model and left alone.
"""
import json, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
MODEL = os.path.join(ROOT, 'build/tools/stubmodel.json')
SRC_ROOTS = [os.path.join(ROOT, '001_com/src/main/java'), os.path.join(ROOT, '002_com/src/main/java')]

VENDORS = [
    ('standin', "the game's servers: a plain stand-in server on this machine, see Start"),
    ('butterfork', 'ButterFork view binding'),
    ('com.google.android.gms.ads', 'Google Mobile Ads (Play services ads)'),
    ('com.google.ads', 'Google Mobile Ads mediation'),
    ('com.google.android.gms', 'Google Play services'),
    ('com.google.android.play', 'Google Play Core'),
    ('com.google.android.exoplayer2', 'ExoPlayer'),
    ('com.google.android.vending', 'Google Play licensing library'),
    ('com.google.firebase', 'Firebase'),
    ('com.firebase.ui', 'FirebaseUI'),
    ('com.android.vending', 'Google Play in-app billing (AIDL)'),
    ('com.github.lukaspili.reactivebilling', 'ReactiveBilling (reactive Play billing wrapper)'),
    ('com.amazon.device.ads', 'Amazon Mobile Ads'),
    ('com.amazon.aps', 'Amazon Publisher Services'),
    ('com.amazon.device.iap', 'Amazon In-App Purchasing'),
    ('com.amazon.device.messaging', 'Amazon Device Messaging'),
    ('com.amazon', 'Amazon SDK'),
    ('com.hyprmx', 'HyprMX SDK'),
    ('com.qq.e', 'Tencent GDT ads SDK'),
    ('com.tapjoy', 'Tapjoy SDK'),
    ('com.unity3d', 'Unity Ads'),
    ('com.applovin.exoplayer2', "AppLovin's bundled ExoPlayer"),
    ('com.applovin', 'AppLovin SDK'),
    ('com.appboy', 'Braze (Appboy) SDK'),
    ('com.braze', 'Braze SDK'),
    ('com.crashlytics', 'Crashlytics (Fabric)'),
    ('io.fabric', 'Fabric'),
    ('com.adjust', 'Adjust SDK'),
    ('com.helpshift', 'Helpshift SDK'),
    ('com.jirbo.adcolony', 'AdColony SDK (old)'),
    ('com.adcolony', 'AdColony SDK'),
    ('jp.maio', 'maio SDK'),
    ('com.fyber', 'Fyber SDK'),
    ('com.my.target', 'myTarget SDK'),
    ('com.mbridge', 'Mintegral (MBridge) SDK'),
    ('com.mintegral', 'Mintegral SDK'),
    ('com.bugsnag', 'Bugsnag'),
    ('com.burstly', 'Burstly SDK'),
    ('com.appsflyer', 'AppsFlyer SDK'),
    ('io.branch', 'Branch SDK'),
    ('com.iab.omid', 'IAB Open Measurement SDK'),
    ('com.millennialmedia', 'Millennial Media SDK'),
    ('com.viewpagerindicator', 'ViewPagerIndicator'),
    ('com.facebook.react', 'React Native'),
    ('com.facebook', 'Facebook SDK'),
    ('org.cocos2dx', 'the cocos2d-x engine'),
    ('org.reactnative', 'React Native community module'),
    ('com.mopub', 'MoPub SDK'),
    ('com.ironsource.adqualitysdk.sdk.bridge', 'IronSource ad quality SDK internals that the bundled bridge calls'),
    ('com.ironsource', 'IronSource SDK'),
    ('com.chartboost', 'Chartboost Helium SDK'),
    ('com.pelvatix', 'Verizon ads SDK (renamed)'),
    ('com.torroza', 'ads SDK (renamed, bundled)'),
    ('com.ixdenor', 'Moat analytics (renamed)'),
    ('com.handmark', 'Android-PullToRefresh'),
    ('io.invertase.firebase', 'React Native Firebase'),
    ('com.swmansion', 'React Native community module'),
    ('com.reactnativecommunity', 'React Native community module'),
    ('com.reactcommunity', 'React Native community module'),
    ('', 'an outside library'),
]


def vendor(fq):
    for p, v in VENDORS:
        if fq.startswith(p):
            return v
    return 'an outside library'


def load():
    if os.path.exists(MODEL):
        return json.load(open(MODEL))
    return {'classes': {}}


def save(m):
    json.dump(m, open(MODEL, 'w'), indent=1, sort_keys=True)


def split_fq(fq):
    """com.a.b.Outer.Inner -> ('com.a.b', ['Outer', 'Inner'])"""
    parts = fq.split('.')
    i = 0
    while i < len(parts) and not parts[i][:1].isupper():
        i += 1
    if i == len(parts):  # all lower case: last one is the class
        i = len(parts) - 1
    return '.'.join(parts[:i]), parts[i:]


def new_class(kind='class'):
    return {'kind': kind, 'methods': {}, 'fields': {}, 'ctors': [], 'extends': None, 'implements': [],
            'tparams': 0, 'abstract': False, 'consts': [], 'manual': False}


def ensure(m, fq):
    pkg, names = split_fq(fq)
    for i in range(1, len(names) + 1):
        key = pkg + '.' + '.'.join(names[:i])
        if key not in m['classes']:
            m['classes'][key] = new_class()
    return m['classes'][pkg + '.' + '.'.join(names)]


# ---------------------------------------------------------------- source helpers
_src_cache = {}


def src_lines(path):
    if path not in _src_cache:
        try:
            _src_cache[path] = open(path, errors='replace').read().split('\n')
        except OSError:
            _src_cache[path] = []
    return _src_cache[path]


def repo_path(log_path):
    # 001_com/target/sources/001_com/src/... -> 001_com/src/...
    m = re.search(r'target/sources/(00[12]_com/src/main/java/.*)$', log_path)
    if m:
        return os.path.join(ROOT, m.group(1))
    return log_path


def file_imports(path):
    imps, wild = {}, []
    pkg = ''
    for l in src_lines(path):
        mm = re.match(r'\s*package\s+([\w.]+)\s*;', l)
        if mm:
            pkg = mm.group(1)
        mm = re.match(r'\s*import\s+([\w.]+)\s*;', l)
        if mm:
            imps[mm.group(1).rsplit('.', 1)[-1]] = mm.group(1)
        mm = re.match(r'\s*import\s+([\w.]+)\.\*\s*;', l)
        if mm:
            wild.append(mm.group(1))
    return pkg, imps, wild


JAVA_LANG = set('String Object Integer Long Double Float Boolean Byte Short Character Number Void Class '
                'Throwable Exception RuntimeException Error Runnable Iterable CharSequence Enum Thread '
                'StringBuilder Math System Comparable Cloneable IllegalStateException '
                'IllegalArgumentException'.split())
PRIMS = set('int long double float boolean byte short char void'.split())
COMMON = {
    'List': 'java.util.List', 'Map': 'java.util.Map', 'Set': 'java.util.Set', 'HashMap': 'java.util.HashMap',
    'ArrayList': 'java.util.ArrayList', 'Collection': 'java.util.Collection', 'Date': 'java.util.Date',
    'Context': 'android.content.Context', 'Activity': 'android.app.Activity', 'View': 'android.view.View',
    'ViewGroup': 'android.view.ViewGroup', 'Bundle': 'android.os.Bundle', 'Intent': 'android.content.Intent',
    'Application': 'android.app.Application', 'Uri': 'android.net.Uri', 'Location': 'android.location.Location',
    'Bitmap': 'android.graphics.Bitmap', 'Handler': 'android.os.Handler', 'JSONObject': 'org.json.JSONObject',
    'JSONArray': 'org.json.JSONArray', 'Executor': 'java.util.concurrent.Executor',
    'TimeUnit': 'java.util.concurrent.TimeUnit', 'Locale': 'java.util.Locale', 'File': 'java.io.File',
    'InputStream': 'java.io.InputStream', 'Drawable': 'android.graphics.drawable.Drawable',
    'WebView': 'android.webkit.WebView', 'FrameLayout': 'android.widget.FrameLayout',
    'RelativeLayout': 'android.widget.RelativeLayout', 'LinearLayout': 'android.widget.LinearLayout',
    'ImageView': 'android.widget.ImageView', 'TextView': 'android.widget.TextView',
    'Button': 'android.widget.Button', 'Surface': 'android.view.Surface', 'Looper': 'android.os.Looper',
    'SharedPreferences': 'android.content.SharedPreferences', 'Parcelable': 'android.os.Parcelable',
    'Iterator': 'java.util.Iterator', 'Pair': 'android.util.Pair', 'Point': 'android.graphics.Point',
    'Rect': 'android.graphics.Rect', 'MotionEvent': 'android.view.MotionEvent',
    'AttributeSet': 'android.util.AttributeSet', 'Fragment': 'androidx.fragment.app.Fragment',
    'FragmentActivity': 'androidx.fragment.app.FragmentActivity', 'Callable': 'java.util.concurrent.Callable',
    'Future': 'java.util.concurrent.Future', 'URL': 'java.net.URL', 'Serializable': 'java.io.Serializable',
    'Exception': 'java.lang.Exception', 'IOException': 'java.io.IOException',
    'ByteBuffer': 'java.nio.ByteBuffer', 'Notification': 'android.app.Notification',
    'PendingIntent': 'android.app.PendingIntent', 'RemoteMessage': 'com.google.firebase.messaging.RemoteMessage',
'Observable': 'rx.Observable',
}


def resolve_type(t, path, m):
    """A type as javac or the source writes it -> a Java type string with fully qualified names."""
    t = t.strip()
    if not t or '[...]' in t or '(' in t or ')' in t:
        return 'Object'
    t = re.sub(r'\bcapture#\d+ of \?', '?', t)
    t = t.replace('? extends ', '').replace('? super ', '')
    if t in ('<null>', '<nulltype>', 'nulltype'):
        return 'Object'
    mm = re.match(r'<anonymous (.+)>$', t)
    if mm:
        t = mm.group(1)
    if t.endswith('...'):
        return resolve_type(t[:-3], path, m) + '...'
    if t.endswith('[]'):
        return resolve_type(t[:-2], path, m) + '[]'
    mm = re.match(r'^([\w.$]+)\s*<(.*)>$', t)
    if mm:
        base = resolve_type(mm.group(1), path, m)
        args = split_args(mm.group(2))
        if base == 'Object':
            return 'Object'
        return base + '<' + ', '.join(resolve_type(a, path, m) if a.strip() != '?' else '?' for a in args) + '>'
    if t in PRIMS or t == '?':
        return t
    if '.' in t and t.split('.')[0][:1].islower():
        return t.replace('$', '.')
    first = t.split('.')[0]
    rest = t[len(first):]
    if first in JAVA_LANG:
        return t
    pkg, imps, wild = file_imports(path) if path else ('', {}, [])
    if first in imps:
        return imps[first] + rest
    for w in wild:
        if (w + '.' + first) in m['classes']:
            return w + '.' + first + rest
    # a class of the caller's own package
    if path:
        d = os.path.dirname(path)
        f = os.path.join(d, first + '.java')
        if os.path.exists(f):
            if not re.search(r'public\s+(?:abstract\s+|final\s+)*(?:class|interface|enum)\s+' + first + r'\b', open(f, errors='replace').read()):
                return 'Object'
            return pkg + '.' + first + rest
    if first in COMMON:
        return COMMON[first] + rest
    cands = [k for k in m['classes'] if k.rsplit('.', 1)[-1] == first]
    if len(cands) == 1:
        return cands[0] + rest
    if len(first) == 1:  # a type variable
        return 'Object'
    return 'Object'


def is_repo_type(t):
    """a class of the program's own sources: stand-ins don't name them (they may be out of the build)"""
    parts = re.sub(r'<.*', '', t).split('.')
    if len(parts) < 3:
        return False
    for root in SRC_ROOTS:
        for i in range(len(parts), 2, -1):
            if os.path.exists(os.path.join(root, '/'.join(parts[:i]) + '.java')):
                return True
    return False


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '<':
            depth += 1
        elif ch == '>':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return [a.strip() for a in out]


# ---------------------------------------------------------------- return type from the calling line
DECL = re.compile(r'(?:^|[(;{,]\s*|final\s+)([A-Z][\w.]*(?:<[^=;()]*>)?(?:\[\])?|int|long|double|float|boolean|byte|short|char)\s+\w+\s*=\s*$')


def statement_text(path, line):
    lines = src_lines(path)
    if not lines or line - 1 >= len(lines):
        return '', 0
    # join with previous lines if the statement started earlier
    start = line - 1
    text = lines[start]
    k = start
    while k > 0 and not re.search(r'[;{}]\s*$', lines[k - 1].rstrip()) and not lines[k - 1].strip().startswith(('@', '//', '*')) and start - k < 4:
        k -= 1
        text = lines[k] + '\n' + text
    offset = len(text) - len(lines[start])
    # and the following lines up to the end of the statement
    j = start
    while not re.search(r'[;{}]\s*$', lines[j].rstrip()) and j + 1 < len(lines) and j - start < 4:
        j += 1
        text += '\n' + lines[j]
    return text, offset


def find_call(text, pos, name):
    """index of 'name(' at or after pos-ish; javac's column points at the dot or the name."""
    best = None
    for mm in re.finditer(r'\b' + re.escape(name) + r'\s*\(', text):
        if best is None or abs(mm.start() - pos) < abs(best.start() - pos):
            best = mm
    return best


def close_paren(text, i):
    depth = 0
    while i < len(text):
        if text[i] == '(':
            depth += 1
        elif text[i] == ')':
            depth -= 1
            if depth == 0:
                return i
        i += 1
    return len(text) - 1


def expr_start(text, i):
    """walk back from i over a chain like a.b(c).d to where the expression starts"""
    depth = 0
    while i > 0:
        ch = text[i - 1]
        if ch in ')]':
            depth += 1
        elif ch in '([':
            if depth == 0:
                break
            depth -= 1
        elif depth == 0 and not (ch.isalnum() or ch in '_.$' or ch in ' \n\t' and text[i - 2:i - 1] == '.'):
            if ch in ' \t\n':
                # allow "new Foo" before
                pre = text[:i - 1].rstrip()
                if pre.endswith('new'):
                    i = len(pre) - 3
                    continue
            break
        i -= 1
    return i


def enclosing_return_type(path, line):
    lines = src_lines(path)
    for k in range(line - 1, -1, -1):
        mm = re.match(r'\s*(?:(?:public|private|protected|static|final|synchronized|abstract)\s+)*'
                      r'(?:<[^>]+>\s+)?([\w.]+(?:<.*?>)?(?:\[\])?)\s+\w+\s*\([^;]*$', lines[k])
        if mm and mm.group(1) not in ('return', 'new', 'else', 'throw'):
            return mm.group(1)
    return None


def infer_return(path, line, col, name, owner, m):
    text, off = statement_text(path, line)
    if not text:
        return 'Object'
    call = find_call(text, off + col - 1, name)
    if not call:
        return 'Object'
    end = close_paren(text, call.end() - 1)
    after = text[end + 1:].lstrip()
    start = expr_start(text, call.start())
    before = text[:start].rstrip()
    if re.match(r'(getInstance|getDefault|getShared\w*|shared\w*|instance|getSharedInstance)$', name):
        return owner
    if re.match(r'(builder|newBuilder)$', name) and owner + '.Builder' in m['classes']:
        return owner + '.Builder'
    if after.startswith('.'):
        # a chained call: taken as fluent (the next call in the chain is then looked up on the owner)
        return owner
    if after.startswith(('?',)) or before.endswith(('if (', 'while (', '!', '&&', '||', 'if(')):
        return 'boolean'
    if after.startswith(('&&', '||')):
        return 'boolean'
    if re.match(r'(is|has|can|should|was|did)[A-Z]', name) and not after.startswith('.'):
        if before.endswith(('=', 'return', '(', ',')) or after.startswith((')', ';')):
            return 'boolean'
    if re.search(r'(^|[;{}])\s*$', before) and after.startswith(';'):
        return 'void'
    if before.endswith('return'):
        rt = enclosing_return_type(path, line)
        if rt:
            return resolve_type(rt, path, m)
        return 'Object'
    dm = DECL.search(before)
    if dm:
        return resolve_type(dm.group(1), path, m)
    am = re.search(r'\b(\w+)\s*=\s*$', before)
    if am:
        var = am.group(1)
        for l in src_lines(path):
            vm = re.search(r'([A-Z][\w.]*(?:<[^=;()]*>)?|int|long|double|float|boolean|String)\s+' + var + r'\s*[;=]', l)
            if vm:
                return resolve_type(vm.group(1), path, m)
    if re.search(r'[<>]=?\s*$', before) or re.match(r'[<>]=?\s', after) or re.match(r'[-+*/%]', after) \
            or re.search(r'[-*/%]\s*$', before):
        return 'int' if not re.search(r'(time|Time|millis|Millis|Ms|Id$|id$|Size|size)', name) else 'long'
    if re.match(r'==|!=', after) or re.search(r'(==|!=)\s*$', before):
        return 'Object'
    if re.search(r'\+\s*$', before) or re.match(r'\+', after):
        return 'String'
    if before.endswith('for (') or re.search(r':\s*$', before):
        return 'java.util.List<Object>'
    return 'Object'


# ---------------------------------------------------------------- learning from errors
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))


def parse_log(path):
    HEAD = re.compile(r'^\[ERROR\] (\S+\.java):\[(\d+),(\d+)\] error: (.*)$')
    lines = open(path, errors='replace').read().splitlines()
    for i, l in enumerate(lines):
        if 'Failed to execute goal' in l:
            lines = lines[:i]
            break
    errs, cur = [], None
    for l in lines:
        mm = HEAD.match(l)
        if mm:
            cur = {'file': mm.group(1), 'line': int(mm.group(2)), 'col': int(mm.group(3)), 'msg': mm.group(4), 'extra': []}
            errs.append(cur)
        elif cur and (l.startswith('[ERROR]   ') or l.startswith('  ')):
            cur['extra'].append(l.replace('[ERROR]', '', 1).strip())
        else:
            cur = None
    return errs


def owner_of(loc, path, m):
    """'class Foo' / 'interface Foo' / 'variable x of type Foo' -> FQCN in the model or None"""
    mm = re.match(r'(?:class|interface|enum|@interface) ([\w.$<>, ?]+)$', loc)
    t = None
    if mm:
        t = mm.group(1)
    mm2 = re.match(r'variable \w+ of type (.+)$', loc)
    if mm2:
        t = mm2.group(1)
    if t is None:
        return None, False
    t = re.sub(r'<.*>$', '', t)
    static = mm is not None
    fq = t.replace('$', '.') if '.' in t and t[0].islower() else resolve_type(t, path, m)
    fq = re.sub(r'<.*>$', '', fq)
    if fq in m['classes'] and not m['classes'][fq]['manual']:
        return fq, static
    return None, static


def learn(m, logpath):
    errs = parse_log(logpath)
    changed = 0
    for e in errs:
        path = repo_path(e['file'])
        msg, extra = e['msg'], e['extra']
        sym = next((x[len('symbol:'):].strip() for x in extra if x.startswith('symbol:')), None)
        loc = next((x[len('location:'):].strip() for x in extra if x.startswith('location:')), None)
        if msg.startswith('cannot find symbol') and sym and loc:
            owner, static = owner_of(loc, path, m)
            if not owner:
                continue
            c = m['classes'][owner]
            mm = re.match(r'method (\w+)\((.*)\)$', sym)
            if mm:
                name, args = mm.group(1), split_args(mm.group(2))
                ptypes = [resolve_type(a, path, m) for a in args]
                ptypes = ['Object' if t.startswith('com.meldelix') or is_repo_type(t) else t for t in ptypes]
                key = name + '(' + ','.join(ptypes) + ')'
                if key in c['methods'] and c['methods'][key]['ret'] in ('void', 'Object') and not c['methods'][key].get('override'):
                    rt = infer_return(path, e['line'], e['col'], name, owner, m)
                    if rt not in ('void', 'Object') or (rt == 'Object' and c['methods'][key]['ret'] == 'void'):
                        c['methods'][key]['ret'] = rt
                        changed += 1
                if key not in c['methods']:
                    # is the call Owner.name( ? then static
                    text, off = statement_text(path, e['line'])
                    simple = owner.rsplit('.', 1)[-1]
                    is_static = static and re.search(r'\b' + re.escape(simple) + r'\s*\.\s*' + name + r'\s*\(', text) is not None
                    if static and not is_static and c['kind'] != 'interface':
                        is_static = False
                    rt = infer_return(path, e['line'], e['col'], name, owner, m)
                    c['methods'][key] = {'name': name, 'params': ptypes, 'ret': rt, 'static': bool(is_static)}
                    changed += 1
                continue
            mm = re.match(r'variable (\w+)$', sym)
            if mm:
                name = mm.group(1)
                if name in c['fields'] or name in c['consts']:
                    continue
                text, off = statement_text(path, e['line'])
                if re.search(r'case\s+' + name + r'\s*:', text):
                    c['consts'].append(name)
                    if c['kind'] == 'class' and not c['methods'] and not c['ctors']:
                        c['kind'] = 'enum'
                    changed += 1
                    continue
                if c['kind'] == 'enum' or (name.isupper() and c['kind'] == 'class' and not c['methods'] and not c['fields']
                                           and re.search(r'(Type|Level|Mode|State|Status|Format|Severity|Size|Event|Orientation|Code|Unit|Gender|Reason|Source|Position|Category|Network|Error)$', owner)):
                    c['consts'].append(name)
                    if c['kind'] == 'class':
                        c['kind'] = 'enum'
                    changed += 1
                    continue
                # field type from the line
                rt = 'Object'
                dm = DECL.search(text[:text.find(name)] if name in text else '')
                if dm:
                    rt = resolve_type(dm.group(1), path, m)
                elif name.isupper() or name.startswith('k'):
                    rt = 'String' if re.search(r'(KEY|NAME|ACTION|EXTRA|TAG|URL|ID$)', name) else 'int'
                c['fields'][name] = {'type': rt, 'static': static or name.isupper()}
                changed += 1
                continue
            mm = re.match(r'class (\w+)$', sym)
            if mm:
                ensure(m, owner + '.' + mm.group(1))
                changed += 1
            continue
        mm = re.match(r'constructor (\w+) in (?:class|enum) ([\w.<>, ]+) cannot be applied to given types', msg)
        if mm:
            t = re.sub(r'<.*>$', '', mm.group(2))
            fq = resolve_type(t, path, m) if not ('.' in t and t[0].islower()) else t
            fq = re.sub(r'<.*>$', '', fq)
            if fq in m['classes'] and not m['classes'][fq]['manual']:
                found = next((x[len('found:'):].strip() for x in extra if x.startswith('found:')), '')
                found = '' if found == 'no arguments' else found
                ptypes = [resolve_type(a, path, m) for a in split_args(found)]
                if ptypes not in m['classes'][fq]['ctors']:
                    m['classes'][fq]['ctors'].append(ptypes)
                    changed += 1
            continue
        mm = re.match(r'(?:incompatible types: )?(\S+) cannot be converted to (\S+)$', msg.replace('incompatible types: ', ''))
        if mm and 'incompatible types' in msg:
            src, dst = mm.group(1), mm.group(2)
            if src in ('Object', 'void'):
                # a call whose return we guessed: find it on the line
                text, off = statement_text(path, e['line'])
                pos = off + e['col'] - 1
                seg = text[pos:]
                expr = re.match(r'[\w.$]+(\([^;]*?\))?(\.[\w$]+(\([^;]*?\))?)*', seg)
                expr = expr.group(0) if expr else ''
                calls = re.findall(r'\.?(\w+)\s*\(', seg[:close_paren(seg, seg.find('(')) + 1] if '(' in seg else '')
                m2 = re.match(r'(\w*)\s*\(', seg)
                if m2:
                    around = re.search(r'(\w+)$', text[:pos + len(m2.group(1))])
                    if around:
                        calls = [around.group(1)]
                fieldm = re.match(r'[\w.]+\.(\w+)\s*(?:[;),?:]|$)', seg)
                dt = resolve_type(dst, path, m)
                if fieldm and not calls:
                    for k, c in m['classes'].items():
                        f = c['fields'].get(fieldm.group(1))
                        if f and not c['manual'] and f['type'] == 'Object':
                            f['type'] = dt
                            changed += 1
                elif calls:
                    name = calls[-1]
                    hits = [(k, mk) for k, c in m['classes'].items() if not c['manual'] for mk, mv in c['methods'].items() if mv['name'] == name and mv['ret'] in ('Object', 'void') and not mv.get('override')]
                    for k, mk in hits:
                        m['classes'][k]['methods'][mk]['ret'] = dt
                        changed += 1
            else:
                sf = resolve_type(re.sub(r'<.*>$', '', src), path, m)
                df = resolve_type(dst, path, m)
                if sf in m['classes'] and not m['classes'][sf]['manual'] and df != 'Object' and not m['classes'][sf].get('noextends'):
                    c = m['classes'][sf]
                    if df in m['classes'] and m['classes'][df]['kind'] == 'interface' or df in ('java.lang.Runnable',):
                        if df not in c['implements']:
                            c['implements'].append(re.sub(r'<.*>$', '', df))
                            changed += 1
                    elif c['extends'] is None and c['kind'] == 'class':
                        c['extends'] = re.sub(r'<.*>$', '', df)
                        changed += 1
            continue
        mm = re.match(r'method (\w+) in (?:class|interface) ([\w.<>, ]+?) cannot be applied to given types', msg)
        if mm:
            name, t = mm.group(1), re.sub(r'<.*>$', '', mm.group(2))
            fq = resolve_type(t, path, m)
            if name == 'notify' and t == 'Object':
                text, off = statement_text(path, e['line'])
                rm = re.search(r'\b([A-Z]\w*)\s*\.\s*notify\s*\(', text)
                fq = resolve_type(rm.group(1), path, m) if rm else fq
            if fq in m['classes'] and not m['classes'][fq]['manual']:
                found = next((x[len('found:'):].strip() for x in extra if x.startswith('found:')), '')
                found = '' if found == 'no arguments' else found
                ptypes = [resolve_type(a, path, m) for a in split_args(found)]
                key = name + '(' + ','.join(ptypes) + ')'
                c = m['classes'][fq]
                if key not in c['methods']:
                    text, off = statement_text(path, e['line'])
                    simple = fq.rsplit('.', 1)[-1]
                    st = re.search(r'\b' + re.escape(simple) + r'\s*\.\s*' + name + r'\s*\(', text) is not None
                    c['methods'][key] = {'name': name, 'params': ptypes, 'ret': infer_return(path, e['line'], e['col'], name, fq, m), 'static': st}
                    changed += 1
            continue
        mm = re.match(r'(\w+)\((.*?)\) in ([\w.]+) cannot override \w+\(.*?\) in', msg)
        if mm and '/stubs/' in e['file']:
            rel = e['file'].split('/stubs/', 1)[1][:-5].replace('/', '.')
            for k, c in m['classes'].items():
                if (k == rel or k.startswith(rel + '.')) and k.rsplit('.', 1)[-1] == mm.group(3).rsplit('.', 1)[-1]:
                    for mk in [mk for mk, mv in c['methods'].items() if mv['name'] == mm.group(1)]:
                        del c['methods'][mk]
                        changed += 1
            continue
        mm = re.match(r'(\S+) is abstract; cannot be instantiated', msg)
        if mm:
            fq = resolve_type(mm.group(1), path, m)
            if fq in m['classes'] and not m['classes'][fq]['manual']:
                m['classes'][fq]['abstract'] = False
                if m['classes'][fq]['kind'] == 'interface':
                    m['classes'][fq]['kind'] = 'class'
                changed += 1
            continue
        if msg.startswith('interface expected here') or msg.startswith('no interface expected here'):
            text, off = statement_text(path, e['line'])
            pos = off + e['col'] - 1
            name = re.match(r'[\w.]+', text[pos:])
            if name:
                fq = resolve_type(name.group(0), path, m)
                if fq in m['classes'] and not m['classes'][fq]['manual']:
                    m['classes'][fq]['kind'] = 'interface' if msg.startswith('interface') else 'class'
                    changed += 1
            continue
        mm = re.match(r'type (\S+) does not take parameters', msg)
        if mm:
            fq = resolve_type(mm.group(1), path, m)
            if fq in m['classes'] and not m['classes'][fq]['manual']:
                text, off = statement_text(path, e['line'])
                simple = fq.rsplit('.', 1)[-1]
                am = re.search(re.escape(simple) + r'\s*<(.*?)>', text)
                n = len(split_args(am.group(1))) if am else 1
                m['classes'][fq]['tparams'] = max(n, 1)
                changed += 1
            continue
        if msg.startswith("'void' type not allowed here"):
            text, off = statement_text(path, e['line'])
            pos = off + e['col'] - 1
            seg = text[pos:]
            calls = re.findall(r'\.(\w+)\s*\(', seg[:close_paren(seg, seg.find('(')) + 1] if '(' in seg else '')
            if calls:
                name = calls[-1]
                for k, c in m['classes'].items():
                    if c['manual']:
                        continue
                    for mk, mv in c['methods'].items():
                        if mv['name'] == name and mv['ret'] == 'void':
                            rt = infer_return(path, e['line'], e['col'], name, k, m)
                            mv['ret'] = rt if rt != 'void' else 'Object'
                            changed += 1
            continue
        if msg.startswith('method does not override or implement a method from a supertype'):
            changed += learn_override(m, path, e['line'])
            continue
        mm = re.match(r'(\S+) is not abstract and does not override abstract method (\w+)\((.*)\) in (\S+)', msg)
        if mm:
            continue
        if msg.startswith('an enum switch case label') or msg.startswith('constant expression required'):
            pass
    return changed


def class_header_supers(path, line):
    """the stub types that the class around the line extends or implements, and anonymous 'new X() {'"""
    lines = src_lines(path)
    depth = 0
    for k in range(line - 2, -1, -1):
        l = lines[k]
        depth += l.count('}') - l.count('{')
        if depth < 0:
            mm = re.search(r'new\s+([\w.]+)\s*(?:<[^>]*>)?\s*\([^)]*\)\s*\{', l)
            if mm:
                return [mm.group(1)]
            mm = re.search(r'\b(?:class|interface)\s+\w+(?:<[^{]*?>)?\s*(?:extends\s+([\w.<>, ]+?))?\s*(?:implements\s+([\w.<>, ]+?))?\s*\{', ' '.join(lines[max(0, k - 3):k + 1]))
            if mm:
                out = []
                for g in (mm.group(1), mm.group(2)):
                    if g:
                        out += [re.sub(r'<.*', '', x).strip() for x in split_args(g)]
                return out
            depth = 0 if depth < -1 else depth
    return []


def learn_override(m, path, line):
    lines = src_lines(path)
    # the method declared at or after the @Override line
    decl = ''
    for k in range(line - 1, min(line + 4, len(lines))):
        decl += ' ' + lines[k].strip()
        if '{' in lines[k] or ';' in lines[k]:
            break
    decl = re.sub(r'@\w+(\([^)]*\))?', '', decl)
    mm = re.search(r'(?:(?:public|protected|private|final|synchronized|static)\s+)*(?:<[^>]+>\s+)?\b([\w.]+(?:<[^()]*?>)?(?:\[\])*)\s+(\w+)\s*\((.*?)\)\s*(?:throws [\w., ]+)?\s*[{;]', decl)
    if not mm:
        return 0
    rt, name, params = mm.group(1).strip(), mm.group(2), mm.group(3)
    ptypes = []
    for p in split_args(params):
        p = re.sub(r'\bfinal\s+', '', p).strip()
        p = re.sub(r'@\w+\s+', '', p)
        t = p.rsplit(None, 1)[0] if ' ' in p else p
        ptypes.append(resolve_type(t, path, m))
    supers = [resolve_type(s, path, m) for s in class_header_supers(path, line)]
    supers = [s for s in supers if s in m['classes'] and not m['classes'][s]['manual']]
    if not supers:
        return 0
    target = supers[0]
    key = name + '(' + ','.join(ptypes) + ')'
    c = m['classes'][target]
    if key in c['methods']:
        c['methods'][key]['ret'] = resolve_type(rt, path, m)
        c['methods'][key]['override'] = True
        return 0
    c['methods'][key] = {'name': name, 'params': ptypes, 'ret': resolve_type(rt, path, m), 'static': False, 'override': True}
    return 1


# ---------------------------------------------------------------- rendering
def default_value(t):
    if t == 'void':
        return None
    if t == 'boolean':
        return 'false'
    if t in ('int', 'long', 'double', 'float', 'byte', 'short', 'char'):
        return '0'
    return 'null'


def render_class(fq, m, indent, nested):
    c = m['classes'][fq]
    pkg, names = split_fq(fq)
    simple = names[-1]
    ind = '  ' * indent
    kind = c['kind']
    tp = ''
    if c['tparams']:
        tp = '<' + ', '.join(['T', 'U', 'V', 'W'][:c['tparams']]) + '>'
    head = ind + 'public ' + ('static ' if nested and kind == 'class' else '')
    if kind == 'class' and c['abstract']:
        head += 'abstract '
    head += {'class': 'class', 'interface': 'interface', 'enum': 'enum', 'annotation': '@interface'}[kind] + ' ' + simple + tp
    if kind == 'class' and re.search(r'Exception$', simple) and c['extends'] in (None, 'Throwable', 'java.lang.Throwable', 'Exception', 'java.lang.Exception'):
        c['extends'] = 'RuntimeException'
    if c['extends'] and kind == 'class':
        head += ' extends ' + c['extends']
    if c['implements']:
        head += (' extends ' if kind == 'interface' else ' implements ') + ', '.join(c['implements'])
    out = [head + ' {']
    if kind == 'enum':
        out.append(ind + '  ' + ', '.join(c['consts'] or ['VALUE']) + ';')
    elif c['consts']:
        for k in c['consts']:
            out.append(ind + '  public static final ' + simple + ' ' + k + ' = new ' + simple + '();')
    for name, f in sorted(c['fields'].items()):
        if kind == 'interface':
            out.append(ind + '  ' + f['type'] + ' ' + name + ' = ' + (default_value(f['type']) or 'null') + ';')
        else:
            out.append(ind + '  public ' + ('static ' if f['static'] else '') + f['type'] + ' ' + name + ';')
    if kind != 'interface' and kind != 'annotation':
        ctors = c['ctors']
        if ctors and [] not in ctors and (c['consts'] and kind != 'enum'):
            ctors = ctors + [[]]
        if kind == 'class' and not c['extends'] and [] not in ctors:
            ctors = ctors + [[]]
        merged = {}
        for ps in ctors:
            if len(ps) in merged:
                merged[len(ps)] = [a if a == b else 'Object' for a, b in zip(merged[len(ps)], ps)]
            else:
                merged[len(ps)] = list(ps)
        for ps in merged.values():
            params = ', '.join(f'{t} p{i}' for i, t in enumerate(ps))
            sup = ''
            if c['extends']:
                sup = super_call(c['extends'], ps)
            out.append(ind + ('  private ' if kind == 'enum' else '  public ') + simple + '(' + params + ') {' + sup + '}')
        if not ctors and c['extends']:
            sup = super_call(c['extends'], [])
            if sup:
                out.append(ind + '  public ' + simple + '() {' + sup + '}')
    for key, mt in sorted(collapse(c['methods']).items()):
        params = ', '.join(f'{t} p{i}' for i, t in enumerate(mt['params']))
        rt = mt['ret']
        if rt == 'void' and not mt.get('override'):
            # a value is never wrong for a call that drops it; a void would be, for one that chains on it
            rt = 'Object'
        if kind == 'interface' and not mt['static']:
            out.append(ind + '  ' + rt + ' ' + mt['name'] + '(' + params + ');')
            continue
        mods = 'public ' + ('static ' if mt['static'] else '')
        if c['abstract'] and mt.get('override') and not mt['static']:
            out.append(ind + '  ' + mods + 'abstract ' + rt + ' ' + mt['name'] + '(' + params + ');')
            continue
        body = default_body(fq, dict(mt, ret=rt))
        out.append(ind + '  ' + mods + rt + ' ' + mt['name'] + '(' + params + ') {' + body + '}')
    # nested
    for k in sorted(m['classes']):
        if k.startswith(fq + '.') and '.' not in k[len(fq) + 1:]:
            out.append('')
            out += render_class(k, m, indent + 1, True)
    out.append(ind + '}')
    return out


def collapse(methods):
    groups = {}
    for key, mt in methods.items():
        if mt.get('override'):
            groups[key] = dict(mt)
            continue
        g = (mt['name'], len(mt['params']), mt['static'])
        if g not in groups:
            groups[g] = dict(mt)
            continue
        cur = groups[g]
        cur['params'] = [a if a == b else 'Object' for a, b in zip(cur['params'], mt['params'])]
        if cur['ret'] in ('void', 'Object') and mt['ret'] not in ('void', 'Object'):
            cur['ret'] = mt['ret']
        elif cur['ret'] == 'void' and mt['ret'] == 'Object':
            cur['ret'] = 'Object'
    out = {}
    for g, mt in groups.items():
        key = mt['name'] + '(' + ','.join(mt['params']) + ')'
        if key not in out or mt.get('override'):
            out[key] = mt
    return out


def super_call(sup, ps):
    if re.search(r'(View|Layout|Activity|Dialog|WebView)$', sup) and sup.startswith('android.'):
        if ps and ps[0] == 'android.content.Context':
            return ' super(p0); '
        return ' super((android.content.Context) null); ' if 'Activity' not in sup else ''
    if sup.endswith(('Exception', 'Error', 'Throwable')):
        if ps and ps[0] == 'String':
            return ' super(p0); '
    return ''


MODEL_REF = {}


def default_body(fq, mt):
    """what a stand-in answers: nothing, or an empty value that the caller can go on with"""
    rt = mt['ret']
    if rt == 'void':
        return ''
    base = re.sub(r'<.*', '', rt)
    classes = MODEL_REF.get('classes', {})
    if rt == fq and not mt['static']:
        return ' return this; '
    if base == 'String':
        return ' return ""; '
    if base in ('java.util.List', 'java.util.ArrayList', 'java.util.Collection'):
        return ' return new java.util.ArrayList<>(); '
    if base in ('java.util.Map', 'java.util.HashMap'):
        return ' return new java.util.HashMap<>(); '
    if base == 'java.util.Set':
        return ' return new java.util.HashSet<>(); '
    if base == 'rx.Observable':
        return ' return rx.Observable.empty(); '
    c = classes.get(base)
    if c and c['kind'] == 'class' and not c['abstract'] and not c.get('extends') and not classes.get(base, {}).get('tparams'):
        return ' return new ' + base + '(); '
    return ' return ' + default_value(rt) + '; '


def render(m):
    MODEL_REF['classes'] = m['classes']
    written = 0
    for fq, c in sorted(m['classes'].items()):
        if c['manual']:
            continue
        pkg, names = split_fq(fq)
        if len(names) != 1:
            continue
        path = os.path.join(ROOT, 'stubs', pkg.replace('.', '/'), names[0] + '.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = '\n'.join(render_class(fq, m, 0, False))
        text = ('/*\n * Stand-in for ' + fq + ' of ' + vendor(fq) + ', which no registry serves here.\n'
                ' * Written from the calls in this program: only the members that it uses. Methods that would reach\n'
                ' * the service do nothing and answer empty.\n */\npackage ' + pkg + ';\n\n' + body + '\n')
        old = open(path).read() if os.path.exists(path) else None
        if old != text:
            open(path, 'w').write(text)
            written += 1
    return written


def main():
    m = load()
    cmd = sys.argv[1]
    if cmd == 'init':
        for l in open(sys.argv[2]):
            fq = l.strip()
            if fq:
                ensure(m, fq)
        scan_kinds(m)
        save(m)
        print(len(m['classes']), 'classes')
    elif cmd == 'learn':
        n = learn(m, sys.argv[2])
        save(m)
        print(n, 'changes')
    elif cmd == 'render':
        print(render(m), 'files written')
    elif cmd == 'scrub':
        # types that name no class (a caller's import of a class that isn't there) become Object
        known = set(open(sys.argv[2]).read().split()) if len(sys.argv) > 2 else set()

        def exists(t):
            base = re.sub(r'<.*', '', t).replace('[]', '').replace('...', '')
            if base in PRIMS or base in JAVA_LANG or base.startswith('java.') or base in m['classes'] or base in known or '.' not in base:
                return True
            parts = base.split('.')
            for root in SRC_ROOTS:
                for i in range(len(parts), 1, -1):
                    if os.path.exists(os.path.join(root, '/'.join(parts[:i]) + '.java')):
                        return True
            return False

        def fix(t):
            return t if all(exists(x) for x in re.findall(r'[A-Za-z_][\w.]*', t) if x not in ('extends', 'super')) else 'Object'
        n = 0
        for c in m['classes'].values():
            for mt in c['methods'].values():
                new = [fix(t) for t in mt['params']]
                nr = fix(mt['ret']) if mt['ret'] != 'void' else 'void'
                n += (new != mt['params']) + (nr != mt['ret'])
                mt['params'], mt['ret'] = new, nr
            c['ctors'] = [[fix(t) for t in ps] for ps in c['ctors']]
            for f in c['fields'].values():
                f['type'] = fix(f['type'])
        save(m)
        print(n, 'types made Object')
    elif cmd == 'readme':
        readme(os.path.join(ROOT, 'README.md'))
    elif cmd == 'manual':
        for fq in sys.argv[2:]:
            ensure(m, fq)['manual'] = True
        save(m)


README_HEAD = """
## Outside libraries

Served packages (Maven Central as reached here) are named in `aars/pom.xml` (AARs) and `001_com/pom.xml` (jars, and the
AARs' classes.jar as `aar:NAME`). What no registry serves has a stand-in in `stubs/` (a source root of the build), written
from the program's own calls with only the members that it uses; each file says at its top what it stands in for.

- React Native (`stubs/com/facebook/react`): the bridge and host. Maven Central serves React Native only up to 0.20.1,
  older than the code (0.6x); the npm package's AAR needs React Native's native libraries, which do not load on the JVM.
  The stand-in does the bridge's work in Java: `Arguments.createMap()`/`createArray()` give working maps and arrays
  (`WritableNativeMap`, `WritableNativeArray`), `ReactInstanceManager` makes the `ReactApplicationContext` and registers
  every package's native modules with it (as the app's `ReactPackage` lists say), `ReactContext.getNativeModule` finds
  them, and a `@ReactMethod` (kept at run time) can be called with a `Promise` as the JavaScript would. No JavaScript
  runs: calls to JS modules (event emitters) are logged. The community modules' packages are packages with no modules.
- Ad, analytics, crash-reporting, push, sign-in, social and billing SDKs that are not served (Google Mobile Ads, Play
  games/plus/GCM, Firebase auth and dynamic links, FirebaseUI, ExoPlayer, Bugsnag 5, Crashlytics, Braze/Appboy, Adjust,
  AppsFlyer, Helpshift, Tapjoy, AppLovin, Unity Ads, HyprMX, myTarget, Amazon ads/APS/IAP/ADM, AdColony, Fyber,
  Mintegral, maio, GDT, Burstly, reactive-billing, IAB OMID, and the SDK classes that the bundled MoPub, IronSource,
  Helium, Verizon, Moat and PullToRefresh code calls) and the cocos2d-x engine classes: plain stand-ins. Their calls do
  nothing and answer empty (false, 0, "", empty lists and observables); a billing or store stand-in answers unpaid.
  The ad quality SDK's internals that its bundled script bridge (com.ironsource.adqualitysdk.sdk.bridge) calls do
  small real work (a script value and scope, a task executor, an in-memory store, a JSON POST) and decode no string.
  They are made with `build/tools/stubgen.py` (a survey of the callers from javac's errors; `readme` rewrites this
  section) and checked by compiling (`build/tools/check-stubs.sh`).

Stand-ins, by package:
"""


def readme(path):
    text = open(path).read()
    if '\n## Outside libraries' in text:
        text = text[:text.index('\n## Outside libraries')]
    by = {}
    for d, _, fs in os.walk(os.path.join(ROOT, 'stubs')):
        for f in fs:
            if f.endswith('.java'):
                pkg = os.path.relpath(d, os.path.join(ROOT, 'stubs')).replace('/', '.')
                by.setdefault(pkg, []).append(f[:-5])
    lines = [f'- `{p}` ({vendor(p + ".X")}): ' + ', '.join(sorted(by[p])) for p in sorted(by)]
    open(path, 'w').write(text.rstrip('\n') + '\n' + README_HEAD + '\n'.join(lines) + '\n')


def scan_kinds(m):
    """kind of each class from how the sources use it: implements -> interface, extends -> class..."""
    simple = {}
    for fq in m['classes']:
        simple.setdefault(fq.rsplit('.', 1)[-1], []).append(fq)
    for root in SRC_ROOTS:
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith('.java'):
                    continue
                p = os.path.join(d, f)
                text = open(p, errors='replace').read()
                if not any(s in text for s in ('import com.', 'import io.', 'import jp.', 'import me.')):
                    continue
                pkg, imps, wild = file_imports(p)
                for s, fqs in imps.items():
                    if fqs not in m['classes']:
                        continue
                    c = m['classes'][fqs]
                    if re.search(r'implements\s+[\w.<>, ]*\b' + s + r'\b', text) or re.search(r'interface\s+\w+\s+extends\s+[\w.<>, ]*\b' + s + r'\b', text):
                        c['kind'] = 'interface'
                    elif re.search(r'\bclass\s+\w+(?:<[^{]*?>)?\s+extends\s+' + s + r'\b', text):
                        if c['kind'] != 'interface':
                            c['kind'] = 'class'
                            c['abstract'] = True
                    elif re.search(r'@' + s + r'\b', text):
                        c['kind'] = 'annotation'
                    elif re.search(r'new\s+' + s + r'\s*(<[^>]*>)?\s*\([^)]*\)\s*\{', text) and re.search(r'(Listener|Callback|Observer|Handler|Delegate)$', s):
                        c['kind'] = 'interface'
                    if re.search(r'new\s+' + s + r'\s*(<[^>]*>)?\s*\(', text) and c['kind'] == 'class' and not re.search(r'new\s+' + s + r'\s*(<[^>]*>)?\s*\([^)]*\)\s*\{', text):
                        c['abstract'] = False


if __name__ == '__main__':
    main()
