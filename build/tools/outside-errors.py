#!/usr/bin/env python3
"""Counts the compile errors that name an outside package (served or stood in for), by area.
Usage: outside-errors.py LOG [-v]"""
import json, os, re, sys
from collections import Counter
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from stubgen import parse_log, load, ROOT, repo_path, resolve_type
m = load()
stubbed = set(m['classes'])
simple = {}
for k in stubbed:
    simple.setdefault(k.rsplit('.', 1)[-1], set()).add(k)
OUT = re.compile(r'\b(com\.facebook\.react|com\.google\.android\.(gms|exoplayer2|play|datatransport|vending)|com\.google\.firebase|com\.firebase|com\.android\.(billingclient|vending)|com\.github\.lukaspili|com\.amazon|com\.hyprmx|com\.qq\.e|com\.tapjoy|com\.unity3d|com\.applovin|com\.appboy|com\.braze|com\.crashlytics|io\.fabric|com\.adjust|com\.helpshift|com\.jirbo|com\.adcolony|jp\.maio|com\.fyber|com\.my\.target|com\.mbridge|com\.mintegral|com\.bugsnag|com\.burstly|com\.appsflyer|io\.branch|com\.iab\.omid|com\.millennialmedia|com\.squareup\.(picasso|javapoet|leakcanary)|com\.viewpagerindicator|org\.apache\.http|com\.google\.zxing|com\.google\.i18n|org\.greenrobot|me\.leolin|me\.grantland|bolts|com\.github\.anrwatchdog|com\.readystatesoftware|com\.swmansion|com\.reactnativecommunity|com\.reactcommunity|io\.invertase|com\.facebook\.(login|share|soloader|imagepipeline|common|reactnative|ads|widget|internal|FacebookSdk|AccessToken|GraphRequest|CallbackManager|FacebookCallback|FacebookException))')
errs = parse_log(sys.argv[1])
by = Counter(); kinds = Counter()
for e in errs:
    text = e['msg'] + ' ' + ' '.join(e['extra'])
    hit = bool(OUT.search(text))
    if not hit:
        path = repo_path(e['file'])
        for t in re.findall(r'(?:location: (?:class|interface|variable \w+ of type)|cannot be converted to|incompatible types:) ([A-Z][\w.]*)', text):
            fq = resolve_type(t, path, m)
            if fq in stubbed or OUT.search(fq):
                hit = True
    if hit:
        a = re.search(r'/(00[12]_com/src/main/java/com/\w+/\w+|stubs)', e['file'])
        by[a.group(1) if a else e['file']] += 1
        kinds[re.sub(r'\b\w+\(.*', '', e['msg'])[:60]] += 1
print('outside errors:', sum(by.values()) // 1)
for k, v in by.most_common(15):
    print(f'{v:7} {k}')
if '-v' in sys.argv:
    for k, v in kinds.most_common(25):
        print(f'{v:7} {k}')
