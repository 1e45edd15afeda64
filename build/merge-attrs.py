"""Keeps the first definition of each attr across the library res folders given, in that order.

The support library and androidx define some twenty attrs with different formats, which aapt refuses.
A later definition becomes a bare reference inside a declare-styleable and goes at top level.
"""
import glob
import re
import sys

ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
NAME = re.compile(r'\bname="([^"]+)"')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)

defined = set()
for folder in sys.argv[1:]:
    for path in sorted(glob.glob(folder + '/values*/*.xml')):
        text = open(path, encoding='utf-8').read()
        spans = [m.span() for m in STYLEABLE.finditer(text)]
        own = set()

        def replace(m):
            rest, body = m.group(1), m.group(3) or ''
            name = NAME.search(rest).group(1)
            if name.startswith('android:') or ('format=' not in rest and '<enum' not in body and '<flag' not in body):
                return m.group(0)
            if name not in defined or name in own:
                own.add(name)
                return m.group(0)
            inside = any(a <= m.start() < b for a, b in spans)
            return '<attr name="%s"/>' % name if inside else ''

        new = ATTR.sub(replace, text)
        defined |= own
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
