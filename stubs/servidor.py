#!/usr/bin/env python3
"""Substituto (stand-in) do servidor da XI SNCT: carrega stubs/xisnct.sql num SQLite em memória e
responde as URLs de XISNCT com o JSON que NoticiasFragment e ParceirosFragment leem; serve uma
imagem PNG de exemplo para os endereços /imagens/. Uso: python3 stubs/servidor.py [porta] (padrão 8080)."""
import http.server, json, os, sqlite3, sys

PASTA = os.path.dirname(os.path.abspath(__file__))
PORTA = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
banco = sqlite3.connect(':memory:', check_same_thread=False)
banco.row_factory = sqlite3.Row
banco.executescript(open(os.path.join(PASTA, 'xisnct.sql'), encoding='utf-8').read())
IMAGEM = open(os.path.join(PASTA, 'imagem.png'), 'rb').read()

# caminho: (consulta, coluna da imagem, mensagem quando não há linhas)
LISTAS = {
    '/listarNoticias': ('SELECT noticia.*, usuario_nome_completo, usuario_funcao FROM noticia JOIN usuario USING (usuario_id)'
                        ' ORDER BY noticia_data_hora DESC', 'noticia_imagem', 'Nenhuma notícia publicada'),
    '/listarParceiros': ('SELECT * FROM parceiro ORDER BY parceiro_id', 'parceiro_imagem', 'Nenhum parceiro cadastrado'),
}


class Servidor(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        caminho = self.path.split('?')[0]
        if caminho.startswith('/imagens/'):
            return self.responder('image/png', IMAGEM)
        if caminho not in LISTAS:
            return self.send_error(404)
        consulta, imagem, mensagem = LISTAS[caminho]
        dados = [dict(linha) for linha in banco.execute(consulta)]
        for linha in dados:
            linha[imagem] = 'http://%s:%d/%s' % (self.server.server_address + (linha[imagem],)) if linha[imagem] else ''
        resposta = {'status': 'sucesso', 'dados': dados} if dados else {'status': 'falha', 'mensagem': mensagem}
        self.responder('application/json; charset=utf-8', json.dumps(resposta, ensure_ascii=False).encode('utf-8'))

    do_POST = do_GET

    def responder(self, tipo, corpo):
        self.send_response(200)
        self.send_header('Content-Type', tipo)
        self.send_header('Content-Length', str(len(corpo)))
        self.end_headers()
        self.wfile.write(corpo)


if __name__ == '__main__':
    print('Servidor da XI SNCT em http://127.0.0.1:%d/' % PORTA, flush=True)
    http.server.HTTPServer(('127.0.0.1', PORTA), Servidor).serve_forever()
