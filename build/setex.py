# Writes the exclude list (build/out.txt, one path a line) into pom.xml between the excludes markers.
import re
ex = [l.strip() for l in open('build/out.txt') if l.strip() and not l.startswith('#')]
p = open('pom.xml').read()
body = ''.join('\n                    <exclude name="%s"/>' % e for e in ex)
p = re.sub(r'(<!-- excludes -->).*?(\n\s*<!-- /excludes -->)', lambda m: m.group(1) + body + m.group(2), p, flags=re.S)
open('pom.xml', 'w').write(p)
