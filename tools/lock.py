#!/usr/bin/env python3
"""Flatten the dependency closure of tools/deps.xml into pom.xml (between LOCK markers).

Why: Google's Gradle-made POMs (androidx, material) (a) use exact ranges like [1.7.0] that
Maven cannot reconcile, and (b) often name an AAR without <type>aar</type>, so Maven asks for a
.jar that does not exist.  So we let Maven only *collect* (POMs, dependency:tree -Dverbose),
pick the highest version per groupId:artifactId (like Gradle), read each POM's <packaging> to
know aar vs jar, pin everything and re-collect until nothing new appears, then write a flat,
non-transitive list (exclusions *:*) into pom.xml.  Run it only when tools/deps.xml changes.
"""
import os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
ALIGN = {'androidx.lifecycle', ('androidx.core', 'core'), ('androidx.core', 'core-ktx')}
MANAGED = re.compile(r'([\w.\-]+):([\w.\-]+):(?:jar|aar):(?:[\w.\-]+:)?[^:\s()]+:(compile|runtime|provided|test)[^\n]*?version managed from \[?([^;\]\s)]+)')
REPO = os.path.expanduser('~/.m2/repository')
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):(?:([\w.\-]+):)?([^:\s()]+):(compile|runtime|provided|test|system)')

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]

def packaging(g, a, v):
    p = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        m = re.search(r'<packaging>(\w+)</packaging>', open(p).read())
        return m.group(1) if m else 'jar'
    except OSError:
        return 'jar'

def run_tree(pom, out):
    r = subprocess.run(['mvn', '-B', '-f', pom, 'dependency:tree', '-Dverbose=true',
                        '-DoutputFile=' + out], capture_output=True, text=True)
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
    if m:  # Gradle-style exact ranges that disagree: report the candidates
        ends = [path.split(' -> ')[-1] for path in re.split(r', (?=[\w.\-]+:[\w.\-]+:\w+:)', m.group(1))]
        return None, [(e.split(':')[0], e.split(':')[1], e.split(':')[3].strip('[]').split(',')[0]) for e in ends]
    if r.returncode:
        sys.exit(r.stdout[-4000:])
    return open(out).read(), None

def main():
    base = open(os.path.join(HERE, 'deps.xml')).read()
    os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
    tmp = os.path.join(ROOT, 'target', 'deps-pinned.xml')
    tree_out = os.path.join(ROOT, 'target', 'tree.txt')
    best = {}  # (g,a) -> [version, scope]
    # versions managed in tools/deps.xml are kept as they are
    dm = base.split('<dependencyManagement>')[1].split('</dependencyManagement>')[0]
    props = dict(re.findall(r'<([\w.]+)>([^<${}]+)</\1>', base.split('<properties>')[1].split('</properties>')[0]))
    hard = {(g, a): re.sub(r'\$\{([\w.]+)\}', lambda m: props[m.group(1)], v) for g, a, v in
            re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>([^<]+)</version>', dm)}
    pins = {}  # (g,a) -> version, injected into dependencyManagement for both types
    rank = {'compile': 3, 'runtime': 3, 'system': 3, 'provided': 2, 'test': 1}
    for _ in range(60):
        xml = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>\n'
            for (g, a), v in sorted(pins.items()) for t in ('', '<type>aar</type>'))
        open(tmp, 'w').write(base.replace('<dependencyManagement>\n    <dependencies>',
                                          '<dependencyManagement>\n    <dependencies>\n' + xml, 1))
        tree, conflict = run_tree(tmp, tree_out)
        if conflict:
            g, a, _v = conflict[0]
            pins[(g, a)] = max((v for g2, a2, v in conflict if (g2, a2) == (g, a)), key=vkey)
            print('pin', g, a, pins[(g, a)], file=sys.stderr)
            continue
        for text in NODE.findall(tree) + [(g, a, '', '', v, s) for g, a, s, v in MANAGED.findall(tree)]:
            g, a, t, c, v, s = text
            if g == 'air.se.urplay':
                continue
            v = v.strip('[]').split(',')[0]
            cur = best.setdefault((g, a), [v, s])
            if vkey(v) > vkey(cur[0]):
                cur[0] = v
            if rank[s] > rank[cur[1]]:
                cur[1] = s
        for (g, a), cur in best.items():
            if (g, a) in hard:
                cur[0] = hard[(g, a)]
            elif 'lock.group.' + g in props:  # <lock.group.androidx.lifecycle>2.8.7</...> in tools/deps.xml
                cur[0] = props['lock.group.' + g]
            elif g in ALIGN or (g, a) in ALIGN:  # Gradle aligns these through .module constraints; Maven cannot see them
                cur[0] = max((v[0] for (g2, a2), v in best.items() if g2 == g and (g in ALIGN or (g2, a2) in ALIGN)), key=vkey)
        newpins = dict((k, v[0]) for k, v in best.items())
        if newpins == pins:
            break
        pins = newpins
    lines = []
    names = set(best)
    for (g, a), (v, s) in best.items():  # tree (pre-order) order: dependents first = aapt overlay priority
        # Kotlin-multiplatform root artifacts only hold metadata; their -android / -jvm twin has the classes
        if (g, a + '-android') in names or (g, a + '-jvm') in names:
            continue
        # a KMP desktop twin beside the -android one, and JetBrains' compose runtime beside androidx's
        if (a.endswith('-desktop') and (g, a[:-8] + '-android') in names) or g.startswith('org.jetbrains.compose'):
            continue
        if not os.path.exists(os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')):
            print(f'WARNING: no POM for {g}:{a}:{v} (not served?): its dependencies are missing', file=sys.stderr)
        pk = packaging(g, a, v)
        if pk == 'pom':
            continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        scope = {'runtime': '', 'compile': '', 'system': ''}.get(s, f'<scope>{s}</scope>')
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'{typ}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pomfile = os.path.join(ROOT, 'pom.xml')
    text = open(pomfile).read()
    text = re.sub(r'(<!-- BEGIN LOCK[^\n]*\n).*?(\s*<!-- END LOCK)', lambda m: m.group(1) + '\n'.join(lines) + m.group(2),
                  text, flags=re.S)
    open(pomfile, 'w').write(text)
    print(f'{len(lines)} dependencies locked ({sum("<type>aar" in l for l in lines)} AARs)')

main()
